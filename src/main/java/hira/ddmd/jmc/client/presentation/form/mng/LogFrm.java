/*
 * Shows log files in three views, one each for files whose names start with app, dmd or ntc under
 * logs/applog in the home directory. Each view pairs a combo box of its matching files, newest
 * first, with a text area holding the chosen file's contents. A radio button or the refresh button
 * swaps the view in the center and rereads its file. The read is submitted through
 * ClientContext.submit as a Callable, and a SwingWorker waits for the result and writes it to the
 * text area in done(). The refresh button stays disabled while a read is pending.
 */
package hira.ddmd.jmc.client.presentation.form.mng;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.Label;
import hira.ddmd.jmc.client.presentation.controller.mng.SystemInfoController;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.client.util.FileUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

import org.apache.commons.io.IOUtils;

public class LogFrm extends AbstractPanel implements ActionListener {

    private static final long serialVersionUID = 1625836771691540136L;
    /**
     * Field initializers run before the constructor body, so this directory is already set when
     * the constructor builds the three LogPanels. Each panel lists it only then.
     */
    private File logDir = new File(SystemInfoController.getHomeDirectory(), "logs/applog");
    private JButton closeBtn;
    private JButton refreshBtn;
    private LogPanel systemLogPanel;
    private LogPanel dmdLogPanel;
    private LogPanel ntcLogPanel;
    /**
     * The view shown in the center. It is null until the first radio button action and is removed
     * from the layout before each switch.
     */
    private LogPanel currentLogPanel;
    private JRadioButton systemRadioButton;
    private JRadioButton dmdRadioButton;
    private JRadioButton ntcRadioButton;

    public LogFrm() {

        setPreferredSize(new Dimension(600, 595));
        setLayout(new BorderLayout(0, 0));

        JPanel topPanel = new JPanel();
        topPanel.setPreferredSize(new Dimension(10, 40));
        topPanel.setDoubleBuffered(true);
        topPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        add(topPanel, BorderLayout.NORTH);
        topPanel.setLayout(null);

        closeBtn = new Button("button.close");
        closeBtn.addActionListener(this);
        closeBtn.setLocation(526, 10);
        topPanel.add(closeBtn);

        JLabel label = new Label("title.log.hist");
        label.setBounds(12, 8, 80, 24);
        topPanel.add(label);

        refreshBtn = new Button("button.search");
        refreshBtn.addActionListener(this);
        refreshBtn.setBounds(452, 10, 62, 24);
        topPanel.add(refreshBtn);

        // The prefix filters file names. It matches the radio labels: app for the system log, dmd
        // for sent, ntc for received.
        systemLogPanel = new LogPanel("app");
        dmdLogPanel = new LogPanel("dmd");
        ntcLogPanel = new LogPanel("ntc");
        
        JPanel bottomPanel = new JPanel();
        bottomPanel.setDoubleBuffered(true);
        bottomPanel.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        add(bottomPanel, BorderLayout.SOUTH);

        ButtonGroup buttonGroup = new ButtonGroup();

        systemRadioButton = new JRadioButton("시스템 로그");
        buttonGroup.add(systemRadioButton);
        systemRadioButton.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        systemRadioButton.addActionListener(this);
        bottomPanel.add(systemRadioButton);

        dmdRadioButton = new JRadioButton("송신 로그");
        buttonGroup.add(dmdRadioButton);
        dmdRadioButton.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        dmdRadioButton.addActionListener(this);
        bottomPanel.add(dmdRadioButton);

        ntcRadioButton = new JRadioButton("수신 로그");
        buttonGroup.add(ntcRadioButton);
        ntcRadioButton.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
        ntcRadioButton.addActionListener(this);
        bottomPanel.add(ntcRadioButton);
    }

    /**
     * doClick fires actionPerformed as a real click would, so the system view is placed and its
     * newest file is read when the form opens.
     */
    @Override
    public void afterOpened() {
        // 초기화 : 시스템 로그 선택
        systemRadioButton.doClick();
    }

    // inner class : 로그 패널
    private class LogPanel extends JPanel implements ItemListener, Callable<String> {

        private static final long serialVersionUID = 5346861839400365668L;
        private JScrollPane scrollPane;
        private JTextArea textArea;
        /**
         * The file that the combo box selection and any pending read refer to. It is the newest
         * matching file after construction, or null when none match, in which case a refresh only
         * clears the text area.
         */
        private File currentFile;

        public LogPanel(String prefix) {

            setDoubleBuffered(true);
            setLayout(new BorderLayout(0, 0));

            textArea = new JTextArea();
            textArea.setDoubleBuffered(true);

            textArea.setFont(new Font("돋움", Font.PLAIN, 12));

            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout(0, 0));
            panel.add(textArea, BorderLayout.CENTER);

            scrollPane = new JScrollPane(panel);
            scrollPane.getVerticalScrollBar().setUnitIncrement(20);
            add(scrollPane, BorderLayout.CENTER);

            JComboBox comboBox = new JComboBox();
            comboBox.setPreferredSize(new Dimension(150, 20));
            add(comboBox, BorderLayout.NORTH);

            File[] files = getTargetFiles(prefix);
            // setList sorts through Arrays.asList, which is backed by this array, so files[0]
            // below is the newest file and also the combo box's first, preselected item.
            setList(files, comboBox);
            if (files != null && files.length > 0) {
                currentFile = files[0];
            }

            // The listener is attached after the items are added, so filling the box fires no item
            // event and starts no read during construction.
            comboBox.addItemListener(this);
        }

        @Override
        public void itemStateChanged(ItemEvent e) {

            File file = ((ComboBoxObject) e.getItem()).getFile();

            // A selection change fires DESELECTED for the old item and SELECTED for the new one.
            // The old item equals currentFile, so only the new selection starts a read.
            if (!file.equals(currentFile)) {
                currentFile = file;
                // 읽어들임
                readLogFile(currentFile);
            }
        }

        // 로그파일을 읽어들인다
        private void readLogFile(final File logFile) {

            System.out.println("private void readLogFile(final File logFile)");

            // 이전문서는 제거한다
            textArea.setText("");

            if (logFile != null && logFile.exists()) {

                System.out.println("read in: " + logFile);

                // Disabled until done() runs, so the refresh button cannot start another read
                // while this one is pending.
                refreshBtn.setEnabled(false);

                // 실제 작업
                final Future<String> f = ClientContext.submit(this);

                // 작업 결과 처리
                new SwingWorker<String, Void>() {
                    @Override
                    protected String doInBackground() throws Exception {
                        // Blocks on the submitted Callable off the event thread. If call() throws,
                        // f.get() throws an ExecutionException, and get() in done() wraps that in
                        // another one.
                        return f.get();
                    }

                    @Override
                    protected void done() {
                        try {
                            // On interruption the text area stays empty; a read failure is shown in it.
                            String text = get();
                            // call() reads whatever currentFile is when it runs, so text is shown
                            // only if the file this read started for is still selected. Otherwise
                            // the read started by the newer selection fills the area.
                            if (logFile.equals(currentFile)) {
                                textArea.setText(text);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            // Because of the double wrapping, the cause here is the inner
                            // ExecutionException, whose string includes the original exception
                            // from call().
                            textArea.setText(String.valueOf(e.getCause()));
                        } finally {
                            // Lays out the panel again once its text has changed.
                            LogFrm.this.validate();
                            LogFrm.this.repaint();

                            // Runs on every outcome, so a failed or interrupted read also
                            // re-enables the button.
                            refreshBtn.setEnabled(true);
                        }
                    }
                }.execute();
            }
        }

        // 현재 화면을 다시 읽어들인다
        public void refresh() {
            // Rereads the selected file after clearing the area. The combo box list stays as it
            // was built.
            readLogFile(currentFile);
        }

        @Override
        public String call() throws Exception {

            if (currentFile == null) {
                return "";
            }

            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(new FileInputStream(currentFile)));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // InputStreamReader decodes with the platform default charset. Every line gets
                // "\n" whatever separator the file used, so a last line without one gains it.
                while ((line = in.readLine()) != null) {
                    sb.append(line + "\n");
                }
                return sb.toString();
            } finally {
                // Runs on success and failure. closeQuietly ignores a null reader and close
                // errors, so only the original exception propagates.
                IOUtils.closeQuietly(in);
            }
        }

    }

    @Override
    public void actionPerformed(ActionEvent e) {

        Object source = e.getSource();

        // Every action first removes the shown view. The refresh button matches no branch, so the
        // same panel is added back and reread.
        if (currentLogPanel != null) {
            remove(currentLogPanel);
        }

        if (source == systemRadioButton) {
            currentLogPanel = systemLogPanel;
        } else if (source == dmdRadioButton) {
            currentLogPanel = dmdLogPanel;
        } else if (source == ntcRadioButton) {
            currentLogPanel = ntcLogPanel;
        } else if(source == closeBtn) {
            // Returns before re-adding, so the removed view is not put back.
            close();
            return;
        }

        // CenterPanel
        add(currentLogPanel, BorderLayout.CENTER);
        // validate lays out the newly added child and repaint draws it.
        validate();
        repaint();

        // 화면을 갱신한다
        currentLogPanel.refresh();
    }

    /**
     * Sorts newest first by last-modified time: files modified at 200 and 100 come out in the
     * order 200, 100.
     */
    private List<File> setList(File[] files, JComboBox comboBox) {

        // sort file list
        List<File> l = Arrays.asList(files);
        Collections.sort(l, new Comparator<File>() {

            @Override
            public int compare(File o1, File o2) {
                return Long.compare(o2.lastModified(), o1.lastModified());
            }
        });

        for (File file : l) {
            comboBox.addItem(new ComboBoxObject(file));
        }

        return l;
    }

    // inner class for combobox items
    private class ComboBoxObject {

        private File file;

        public ComboBoxObject(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        @Override
        public String toString() {
            // The item label is the file name followed by the size that FileUtil formats, in
            // parentheses.
            return file.getName() + " (" + FileUtil.getFilesizeString(file.length()) + ")";
        }
    }

    private File[] getTargetFiles(final String prefix) {

        File[] files = logDir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // Matches by name prefix only, so any file whose name starts with the prefix joins
                // that list, whatever its extension.
                return name.startsWith(prefix);
            }
        });
        // listFiles gives null when the directory is missing or cannot be read. An empty array is
        // returned instead, which leaves the combo box empty.
        return files != null ? files : new File[0];

    }

    @Override
    public String getTitle() {
        return ClientMessageResources.getString("ddmd.agent.menu.mng.log");
    }
}
