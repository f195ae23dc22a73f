/*
 * Panel for reviewing check errors: an upper table of checked request documents, a lower table of
 * errors for the selected document, and detail fields for the selected error. It registers itself
 * with the singleton CExamErrorListController, which it calls on open (init), on selection
 * (queryErrDocList, queryErrDocDtl) and on delete (deleteSelectedDocList); the controller hands
 * data back through setReqDocList, setDocErrList and setDocErrDtl. Each table carries a zero-width
 * trailing column holding the key used for those lookups.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.model.dto.RequestDocument;
import hira.ddmd.jmc.client.model.dto.exam.DocErrBean;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.DdmdCellRenderer;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.JSortTablePane;
import hira.ddmd.jmc.client.presentation.component.Label;
import hira.ddmd.jmc.client.presentation.component.SubLabel;
import hira.ddmd.jmc.client.presentation.component.SubPanel;
import hira.ddmd.jmc.client.presentation.component.TextField;
import hira.ddmd.jmc.client.presentation.controller.exam.CExamErrorListController;
import hira.ddmd.jmc.client.presentation.util.SgMessageHnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class CExamErrorListFrm extends AbstractPanel  implements ActionListener, ListSelectionListener {
    private final DdmdSortTable table_1;
    private final DdmdSortTable table_2;
	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;
    private final JTextField detailDocNmField;
    private final JTextField patNmField;
    private final JTextField patJnoField;
    private final Button button;
    private final Button button_1;
   
    private final static String[] columnHeader_1 = {"점검 일자 시간", "문 서 제 목", "청구문서ID"};
    private final static String[] columnHeader_2 = {"청구번호", "명일련번호", "오 류  설 명", "SAM파일명","줄번호","오류일련번호"};
    /**
     * Widths per table_1 column; the 0 for the third column matches the hidden request document ID
     * that selection and delete read.
     */
    int[] docDescColumnWidth = {270, 455, 0};
    /**
     * Widths per table_2 column; the last one, the error sequence, is hidden and supplies the key
     * for queryErrDocDtl.
     */
    int[] errDescColumnWidth = {85, 70, 405, 95, 70, 0};
    /**
     * Index of the first hidden column in each table; every column from here to the end is set to
     * zero width.
     */
    int hiddnStartIdx1 = 2;
    int hiddnStartIdx2 = 5;
	/**
	 * Obtained at field initialization, so it is ready before the constructor calls setForm.
	 */
	CExamErrorListController controller = CExamErrorListController.getController();
    private JTextField errTextField;

	public CExamErrorListFrm() {
        // Registers this panel so the controller can push lists and details back into it.
        controller.setForm(this);
		this.setLayout(new BorderLayout(0, 0));
    
        JPanel panel_1 = new JPanel();
        panel_1.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        panel_1.setLayout(null);
        add(panel_1);
        this.setBackground(new Color(241, 241, 241));
         
        JPanel panel_10 = new JPanel();
        panel_10.setBackground(Color.WHITE);
        panel_10.setBounds(12, 32, 744, 175);
        panel_1.add(panel_10);
        panel_10.setLayout(null);
      
        table_1 = new DdmdSortTable(columnHeader_1);
        tp_1 = new JSortTablePane(table_1);
        tp_1.setBounds(0, 25, 744, 148);
        panel_10.add(tp_1);
        
        JLabel label_4 = new Label("title.doc.hist");
		label_4.setBounds(0, 3, 84, 15);
        panel_10.add(label_4);
        
        JPanel panel_4 = new JPanel();
        panel_4.setBackground(Color.WHITE);
        panel_4.setBounds(12, 215, 744, 245);
        panel_1.add(panel_4);
        panel_4.setLayout(null);
      
        table_2 = new DdmdSortTable(columnHeader_2);
        tp_2 = new JSortTablePane(table_2);
        tp_2.setBounds(0 , 25, 744, 220);
        panel_4.add(tp_2);
        
		JLabel label_5 = new Label("title.err.hist");
		label_5.setBounds(0, 3, 84, 15);
		panel_4.add(label_5);
        
        JPanel panel_13 = new SubPanel();
        panel_13.setBounds(11, 489, 744, 73);
        panel_1.add(panel_13);
        panel_13.setBorder(new LineBorder(new Color(176, 222, 235)));
        panel_13.setLayout(null);
        
		JLabel label_2 = new SubLabel("상 세 문 서 명");
        label_2.setText("상세문서명");
        label_2.setBounds(18, 10, 73, 21);
        panel_13.add(label_2);
        
        detailDocNmField = new TextField();
        detailDocNmField.setBounds(92, 10, 261, 21);
        panel_13.add(detailDocNmField);
        // Display-only field, filled by setDocErrDtl.
        detailDocNmField.setEditable(false);
        detailDocNmField.setColumns(20);
		JLabel label = new SubLabel("수 진 자 성 명");
        label.setText("수진자성명");
        label.setBounds(365, 10, 73, 21);
        panel_13.add(label);
        
        patNmField = new TextField();
        patNmField.setBounds(433, 10, 73, 21);
        panel_13.add(patNmField);
        patNmField.setEditable(false);
        patNmField.setColumns(20);

          JLabel label_20 = new SubLabel("수진자 주민번호");
          label_20.setHorizontalAlignment(SwingConstants.CENTER);
          label_20.setBounds(518, 10, 101, 21);
          panel_13.add(label_20);

        
        patJnoField = new TextField();
        patJnoField.setBounds(631, 10, 101, 21);
        panel_13.add(patJnoField);
        patJnoField.setEditable(false);
        patJnoField.setColumns(14);
        
        JLabel label_1 = new SubLabel("오  류     내  용");
        label_1.setText("오류내용");
        label_1.setBounds(18, 41, 73, 21);
        panel_13.add(label_1);
        
        errTextField = new TextField();
        errTextField.setHorizontalAlignment(SwingConstants.LEFT);
        errTextField.setBounds(92, 41, 640, 21);
        panel_13.add(errTextField);
        errTextField.setColumns(10);
        // The delete and close buttons share this panel as ActionListener; actionPerformed tells
        // them apart by event source.
        button = new Button("button.delete");
        button.addActionListener(this);
        button.setLocation(633, 10);
        panel_1.add(button);
      
        button_1 = new Button("button.close");
        button_1.setLocation(696, 10);
        panel_1.add(button_1);
        
        JLabel label_3 = new Label("title.detail.err.hist");
        label_3.setBounds(12, 470, 108, 15);
        panel_1.add(label_3);

		button_1.addActionListener(this);
		// setTableInit needs both tables already built, so it runs after the layout.
		setTableInit();
		setPreferredSize(new Dimension(770, 575));
	}

    public void beforeOpened(){
        // Runs before the panel is shown and lets the controller load the initial data.
        controller.init();
    }

    public void setTableInit(){
        // Several table_1 rows may be selected for deletion, while table_2 allows one row so a
        // single error's details are shown.
        table_1.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table_2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Auto-resize is off so the preferred widths set below hold, including the zero widths of
        // hidden columns.
        table_1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table_2.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        
        int i, hiddenIdx, count;

        count = table_1.getColumnCount();

        // The width arrays are indexed by column, so each must be at least as long as its table's
        // column count (3 and 6).
        for (i = 0; i < count ; i++){
            table_1.setColumnEditable(i, false);
            table_1.setPreferredWidth(i, docDescColumnWidth[i]);
        }

        hiddenIdx = hiddnStartIdx1;        
 
        count = table_1.getColumnCount();
        
        for (i = hiddenIdx; i < count; i++){
            // Width is zeroed by column name, so the header strings must stay distinct.
            table_1.setColumnWidthZero(table_1.getColumnName(i));
        }

        count = table_2.getColumnCount();

        for (i = 0; i < count ; i++){
            table_2.setColumnEditable(i, false);
            table_2.setPreferredWidth(i, errDescColumnWidth[i]);
        }
        
        hiddenIdx = hiddnStartIdx2;        
        
        count = table_2.getColumnCount();
        
        for (i = hiddenIdx; i < count; i++){
            table_2.setColumnWidthZero(table_2.getColumnName(i));
        }
        
		// A centered renderer for most columns; the left-aligned one is used only for the error
		// description.
		DdmdCellRenderer examCrr = new DdmdCellRenderer(javax.swing.JLabel.CENTER);
		DdmdCellRenderer examCrr2 = new DdmdCellRenderer(javax.swing.JLabel.LEFT, -1, javax.swing.JLabel.LEFT);
        
        table_1.getColumn(columnHeader_1[0]).setCellRenderer(examCrr);
		
        table_2.getColumn(columnHeader_2[0]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[1]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[2]).setCellRenderer(examCrr2);
        table_2.getColumn(columnHeader_2[3]).setCellRenderer(examCrr);
        table_2.getColumn(columnHeader_2[4]).setCellRenderer(examCrr);
        
		table_1.setRowSelectionAllowed(true);
		// Both selection models report to valueChanged, which tells them apart by source.
		table_1.getSelectionModel().addListSelectionListener(this);
		
		table_2.setRowSelectionAllowed( true );
		table_2.getSelectionModel().addListSelectionListener(this);

		table_2.addMouseListener(new MouseAdapter() {
			public void mouseEntered( MouseEvent evt ) {
				if ( evt.getSource() == table_2 ) {
					table_2.getToolTipText();
				}
			}
			});        
    }

    /**
     * 청구문서 리스트를 테이블에 표시
     * @param reqDocList    
     */        
    public void setReqDocList(List<RequestDocument> reqDocList) throws Exception {

        // Existing rows are cleared first, so an empty list leaves the table empty; the list must
        // not be null since its iterator is taken directly.
        table_1.clearAllData();

        DefaultTableModel defaultModel = (DefaultTableModel) table_1.getModel();
        int j = 0;
        
        // Rows are inserted at increasing index j, so table order follows list order; each row is
        // exam date, title and document ID.
        for (Iterator<RequestDocument>i = reqDocList.iterator() ; i.hasNext() ; ) {            		
            RequestDocument temp_reqDoc = new RequestDocument();
            Vector rowData = new Vector();
            
            temp_reqDoc = i.next();
            
            rowData.add(temp_reqDoc.getExmDt());
            rowData.add(temp_reqDoc.getDmdTtl());
            rowData.add(temp_reqDoc.getDmdDocId());
            
            defaultModel.insertRow(j, rowData);
            
			if( j == 0 ) {
				// Selecting the first row as soon as it is inserted fires valueChanged, which asks
				// the controller for that document's errors.
				table_1.setRowSelectionInterval(0, 0);
				table_1.setAlignmentY( Component.TOP_ALIGNMENT );
			}
			j++;
        }
    }

    /**
     * 오류 리스트를 테이블에 표시
     * @param docErrList    
     */        
    public void setDocErrList(List<DocErrBean> docErrList) throws Exception {

        table_2.clearAllData();

        DefaultTableModel defaultModel = (DefaultTableModel) table_2.getModel();

        
        // A null or empty list only leaves the cleared table.
        if(docErrList != null && docErrList.size() > 0){
            int j = 0;
            
            for (Iterator<DocErrBean> i = docErrList.iterator() ; i.hasNext() ; ) {
                DocErrBean temp_docErr = new DocErrBean();         
                Vector rowData = new Vector();
                
                temp_docErr = i.next();

                
                rowData.add(temp_docErr.getDmdNo());
                rowData.add(temp_docErr.getNmSno());
                rowData.add(temp_docErr.getErrCmmt());
                rowData.add(temp_docErr.getSamFileNm());
                rowData.add(temp_docErr.getRecLnNo());
                // Stored in the hidden column; valueChanged casts it to Integer, so getErrSeq must
                // supply an Integer.
                rowData.add(temp_docErr.getErrSeq());            

                defaultModel.insertRow(j, rowData);

                if( j == 0 ) {
                    // Selecting the first error triggers the detail lookup through valueChanged.
                    table_2.setRowSelectionInterval(0, 0);
                }
                
                j++;
            }
        }
    }

    /**
     * 오류 상세정보를 화면에 바인딩
     */
    public void setDocErrDtl(DocErrBean docErrDtl, String samFileNmDesc) throws Exception {

        // All fields are cleared first, so a null bean leaves the detail area blank.
        detailDocNmField.setText("");
        patNmField.setText("");
        patJnoField.setText("");
        errTextField.setText("");
        
        if(docErrDtl != null){
            // The document name comes from the separate samFileNmDesc argument, not from the bean.
            detailDocNmField.setText(samFileNmDesc);
            patNmField.setText(docErrDtl.getPatNm());
            patJnoField.setText(docErrDtl.getPatJno());
            errTextField.setText(docErrDtl.getErrTxt());
            // Moves the caret to the start so long error text is shown from its beginning.
            errTextField.setCaretPosition(0);
        }
    }
	
    public void viewForm() {
        this.setVisible(true);
    } 	
    /**
     * 버튼 클릭이벤트 리스너 
     * @param e    
     */        
    public void actionPerformed(ActionEvent e) {

        //삭제.
        if( e.getSource() == button){

            //선택된 배열정보를 가져온다.
            int[] delRows = table_1.getSelectedRows();
            
            // With nothing selected only a notice appears and nothing is deleted.
            if(delRows.length == 0){
                SgMessageHnd.msgCommonView(null, "삭제 대상이 지정되지 않았습니다.");
            }else{
                List<String> delIds = new ArrayList<String>();            
                List<String> delTitles = new ArrayList<String>();
    
                for(int i = 0 ; i < delRows.length ; i++){
                    // IDs come from the hidden third column and titles from the second, one pair
                    // per selected row.
                    delIds.add((String) table_1.getValueAt(delRows[i], columnHeader_1[2]));
                    delTitles.add((String) table_1.getValueAt(delRows[i], columnHeader_1[1]));
                }
                String message = delTitles.get(0).trim();
                
                // The prompt names the first title and counts the rest, e.g. three rows with first
                // title "A" give "A외 2 건".
                if(delIds.size()> 1) message += "외 " + (delIds.size()-1) + " 건";
                // Deletion goes to the controller only when the user confirms.
                if(msgDeleteDataQue("선택한  문서 오류 내역 [" + message + "] 을 삭제하시겠습니까?"))controller.deleteSelectedDocList(delIds);
            }
		}
        
        //창닫기
        if( e.getSource() == button_1) close();
        
    }

    public void valueChanged(ListSelectionEvent e)
    {   
        //문서조회 상세정보 조회
        if(e.getSource() == table_1.getSelectionModel()){
            // getSelectedRow returns the first selected index, or -1 when nothing is selected, in
            // which case no query is made.
            int table1_index = table_1.getSelectedRow();
            
            if(table1_index != -1){
                // Passes the hidden request document ID of the selected row.
                controller.queryErrDocList((String) table_1.getValueAt(table1_index, columnHeader_1[2]));
            }
        }else if(e.getSource() == table_2.getSelectionModel()){
            //오류 정보조회 테이블 선택
            int table2_index = table_2.getSelectedRow();
            
            if(table2_index != -1){
                // Passes the hidden error sequence of the selected row.
                controller.queryErrDocDtl(
                        (Integer) table_2.getValueAt(
                                table2_index, 
                                columnHeader_2[5]
                        )
                );
            }        
        }
    }
    public void showErrMessage( String msg ) {
        // Shows the message in a plain dialog owned by this panel.
        JOptionPane.showMessageDialog( this, msg + "\n", "", JOptionPane.PLAIN_MESSAGE );
    }

    public boolean msgDeleteDataQue(String msg) {
        // Returns the user's answer to the confirmation; the delete path proceeds only on true.
        return SgMessageHnd.msgCommonQue(null, msg);
    }
    
    public String getTitle() {
        return "점검 오류 조회                                                                                    고객센터 0000-0000(0)";
    }
}
