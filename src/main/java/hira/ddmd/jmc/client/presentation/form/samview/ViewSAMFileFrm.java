/*
 * Lets a user pick one SAM file in a modal file chooser and keeps the chosen file name and its
 * directory for the caller. The numeric argument picks both the starting directory, taken from
 * SviewDAO, and the file filter. The dialog runs inside the constructor, so the result is already
 * stored when construction returns. Callers then read getFileName and getPath: an empty string
 * means no file was approved, and null means nothing was recorded.
 */
package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.ImageContainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Serves mainly as the parent window of the chooser dialog, and its two fields hold the outcome of
 * that single dialog.
 */
public class ViewSAMFileFrm extends JFrame{
    /**
     * Name of the selected file without its directory; it is "" when no file was approved, and
     * null if the dialog threw or the no-argument constructor was used.
     */
    private String fileName;
    /**
     * Directory shown by the chooser when the user approved, following the same empty and null
     * rules as fileName.
     */
    private String path;

    /**
     * Creates the frame without opening any dialog, so both fields stay null until the setters are
     * called.
     */
    public ViewSAMFileFrm(){}

    public ViewSAMFileFrm(String args){
        setIconImage( ImageContainer.get("logo") );

        String basicDir = null;
        // A null or non-numeric args makes parseInt throw NumberFormatException, which leaves the
        // constructor because this line is outside the try block.
        int docNo = Integer.parseInt(args);
        // 문서 번호에 따라 기본 디렉토리를 고른다.
        if (docNo < 14)
            basicDir = new SviewDAO().getSAMDir();
        else
            basicDir = new SviewDAO().getSAMDirIntp();
        

        // SAM 파일이 저장된 디렉토리를 설정한다.
        JFileChooser jfc = new JFileChooser(basicDir);

        // For example, 13 uses getSAMDir with the H061 filter, while 14 switches to getSAMDirIntp
        // with the F010 filter. Numbers with no case here, such as 9, 17 or anything above 26, set
        // no filter, so the chooser keeps its default filter.
        switch ( docNo ){
            case 1:
                jfc.setFileFilter(new MakeFileFilter("요양급여비용 심사 청구서(H010)", "H010") );
                break;
            case 2:
                // Unlike the other cases, this passes a Boolean flag followed by separate codes
                // instead of a String array; how names are matched depends on MakeFileFilter.
                jfc.setFileFilter(new MakeFileFilter("의치과 요양급여비용 명세서(B00, C00, GHP ..)", Boolean.TRUE,"B00", "B01", "C00", "C01", "B60", "B61", "C60", "C61", "GHP") );
                break;
            case 3:
                jfc.setFileFilter(new MakeFileFilter("약국 요양급여비용 명세서(H024)", new String[]{"H024.1", "H024.2", "H024.3", "H024.4", "H024.5"}) );
                break;
            case 4:
                jfc.setFileFilter(new MakeFileFilter("보건기관 요양급여비용 명세서(H020)", new String[]{"H020.1", "H020.2", "H020.3", "H020.4", "H020.5"}) );
                break;
            case 5:
                jfc.setFileFilter(new MakeFileFilter("한방 요양급여비용 명세서(K020)", new String[]{"K020.1", "K020.2", "K020.3", "K020.4"}) );
                break;
            case 6:
                jfc.setFileFilter(new MakeFileFilter("질병군 요양급여비용 명세서(D020)", new String[]{"D020.1", "D020.2", "D020.3", "D020.4"}) );
                break;
            case 7:
                jfc.setFileFilter(new MakeFileFilter("의료급여 정신과정액진료비 명세서(H040)", new String[]{"H040.1", "H040.2", "H040.3", "H040.4", "H040.5"}) );
                break;
            case 8:
                jfc.setFileFilter(new MakeFileFilter("의약품 구입내역 목록표(H080)", new String[]{"H080.1", "H080.2", "H080.3"}) );
                break;
            case 10:
                jfc.setFileFilter(new MakeFileFilter("검체검사 공급내역 통보서(LA00 ..)", new String[]{"LA00.1", "LA00.2", "LA00.3","LA01.1", "LA01.2", "LA01.3","LA02.1", "LA02.2", "LA02.3","LA03.1", "LA03.2", "LA03.3","LA04.1", "LA04.2", "LA04.3","LA05.1", "LA05.2", "LA05.3","LA06.1", "LA06.2", "LA06.3","LA07.1", "LA07.2", "LA07.3"}) );
                break;
            case 11:
                jfc.setFileFilter(new MakeFileFilter("치료재료 및 약제구입 내역 통보서(H060)", new String[]{"H060.1", "H060.2", "H060.3"}) );
                break;
            case 12:
                jfc.setFileFilter(new MakeFileFilter("요양기관 자체조제,제제약 내역 통보서(H070)", new String[]{"H070.1", "H070.2", "H070.3"}) );
                break;
            case 13:
                jfc.setFileFilter(new MakeFileFilter("보완자료 제출 내역서(H061)", new String[]{"H061.1", "H061.2", "H061.3"}) );
                break;
            case 14:
                jfc.setFileFilter(new MakeFileFilter("접수(반송)증(F010)", new String[]{"F010.1", "F010.2", "F010.3"}) );
                break;
            case 15:
                jfc.setFileFilter(new MakeFileFilter("요양급여비용 심사결과 통보서(F020)", new String[]{"F020.1", "F020.2", "F020.3", "F020.4", "F020.5", "F020.6", "F020.7"}) );
                break;
            case 16:
                jfc.setFileFilter(new MakeFileFilter("의료급여 진료비 심사결과 통보서(F060)", new String[]{"F060.1", "F060.2", "F060.3", "F060.4", "F060.5","F060.6"}) );
                break;
            case 18:
                jfc.setFileFilter(new MakeFileFilter("보완자료요청내역서(F110)", new String[]{"F110.1", "F110.2", "F110.3"}) );
                break;
            case 19:
                jfc.setFileFilter(new MakeFileFilter("수탁기관 통보확인 결과 통보서(F120)", new String[]{"F120.1", "F120.2", "F120.3"}) );
                break;
            case 20:
                jfc.setFileFilter(new MakeFileFilter("원외처방 약제비 심사결과 통보서(F090)", new String[]{"F090.1", "F090.2", "F090.3", "F090.4"}) );
                break;
            case 21:
                jfc.setFileFilter(new MakeFileFilter("요양급여비용 정산 심사내역서(F040)", new String[]{"F040.1", "F040.2", "F040.3", "F040.4", "F040.5"}) );
                break;
            case 22:
                jfc.setFileFilter(new MakeFileFilter("의료급여비용 정산 심사내역서(F050)", new String[]{"F050.1", "F050.2", "F050.3", "F050.4", "F050.5"}) );
                break;
            case 23:
                jfc.setFileFilter(new MakeFileFilter("원외처방 약제비 정산심사 내역서(F070)", new String[]{"F070.1", "F070.2", "F070.3", "F070.4"}) );
                break;
            case 24:
                jfc.setFileFilter(new MakeFileFilter("원외처방 약제비 심사결과(추가) 통보서(F080)", new String[]{"F080.1", "F080.2", "F080.3", "F080.4"}) );
                break;
            case 25:
                jfc.setFileFilter(new MakeFileFilter("요양급여비용(이의신청,재심,정심)결정서(F130)", new String[]{"F130.1", "F130.2", "F130.3"}) );
                break;
            case 26:
                jfc.setFileFilter(new MakeFileFilter("사전점검(F000)", new String[]{"F000.1", "F000.2", "F000.3"}) );
                break;
        }


        
        // Any exception from the dialog is caught and printed, and construction continues with
        // fileName and path left unchanged, which is null for a new frame.
        try{
            jfc.setDialogTitle("SAM파일 불러오기");
            jfc.setMultiSelectionEnabled(false);

            // Blocks until the user approves, cancels or closes the dialog; "확인" becomes the text
            // of the approve button.
            int option = jfc.showDialog( this, "확인" );
            if ( option == JFileChooser.APPROVE_OPTION ){
                String fn = jfc.getSelectedFile().getName();
                setFileName( fn );
                // The directory comes from the chooser's current directory rather than from the
                // selected file, and it is stored apart from the name.
                String dir = jfc.getCurrentDirectory().getPath();
                setPath( dir );
            }
            else{
                // Cancelling, closing the dialog and an error result all land here and store empty
                // strings, which callers can tell apart from the null left by an exception.
                setFileName( "" );
                setPath( "" );
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        // Closing the window disposes the frame, both through this close operation and through the
        // listener that calls close.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.addWindowListener( new WindowAdapter(){
            public void windowClosing(WindowEvent event){
                close();
            }
        });

    }

    public String getFileName(){
        return fileName;
    }

    public String getPath(){
        return path;
    }

    public void setFileName( String fn ){
        fileName = fn;
    }

    public void setPath( String dir ){
        path = dir;
    }

    /**
     * Releases the frame's window resources, and the stored name and path remain readable
     * afterwards.
     */
    public void close(){
        this.dispose();
    }
}
