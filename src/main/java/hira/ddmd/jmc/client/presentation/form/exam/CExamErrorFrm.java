/*
 * Small dialog telling the user that the check failed and sending them to the error list when they
 * press its confirm button. The constructor builds the content through init, centers the dialog on
 * screen and shows it; the title-bar close does nothing, so the button is the way out.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamController;
import hira.ddmd.jmc.common.DdmdException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class CExamErrorFrm extends JDialog implements ActionListener{
    
        public CExamErrorFrm() {
            // init must run first because it sets the 310x116 size that getSize uses for centering
            // below.
            init();

          Dimension dimen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
          Dimension dimen1 = this.getSize();
          int xpos = (int) (dimen.getWidth() / 2 - dimen1.getWidth() / 2);
          int ypos = (int) (dimen.getHeight() / 2 - dimen1.getHeight() / 2);
          this.setLocation(xpos, ypos);
          this.setVisible(true);
          this.setResizable(false);
          setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);          
      }

      void init(){
        this.setTitle("점검 오류");
        this.setSize(310, 116);
        this.getContentPane().setLayout(null);

        final JButton button = new JButton("확인");
        button.setBounds(123, 50, 63, 23);
        // The dialog is its own listener, so pressing the button runs showErrorListForm.
        button.addActionListener(this);
        getContentPane().add(button);

        final JLabel label = new JLabel("점검중 오류가 발생하였습니다.");
        label.setForeground(new Color(195, 2, 111));
        label.setBounds(39, 10, 222, 15);
        getContentPane().add(label);
        label.setHorizontalAlignment(SwingConstants.CENTER);

        final JLabel label_1 = new JLabel("오류내역을 참조하세요.");
        label_1.setForeground(new Color(195, 2, 111));
        label_1.setBounds(39, 25, 222, 15);
        getContentPane().add(label_1);
        label_1.setHorizontalAlignment(SwingConstants.CENTER);

      }

      public void actionPerformed(ActionEvent e) {
        this.showErrorListForm();
      }

      public void showErrorListForm(){
        try {
          // Switches the main frame to the "exam.error.list" panel; if that throws, the trace is
          // printed and the exam frame and this dialog are still closed.
          ClientContext.getInstance().getFrame().showPanel("exam.error.list");
        } catch (DdmdException e1) {
          e1.printStackTrace();
        }
        // Hides and disposes the exam controller's frame before disposing this dialog.
        CExamController.getExamController().frm.setVisible(false);
        CExamController.getExamController().frm.dispose();
        this.dispose();
      }

}
