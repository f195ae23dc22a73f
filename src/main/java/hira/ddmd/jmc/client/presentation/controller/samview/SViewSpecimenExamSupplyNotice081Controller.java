/*
 * Builds a viewer for three related fixed-layout files whose names come from a branch code, and
 * fills a form with the rows for one chosen notice number. init creates the form and DAO, asks the
 * DAO for a key map per file while all three calls share one number list, hands that list to the
 * form's combo box and loads the first number. loadForm looks up each file's stored position for
 * the number and passes the rows the DAO returns to the matching form section. One shared instance
 * holds all of this state, so init must run before any other call.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewSpecimenExamSupplyNotice081Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewSpecimenExamSupplyNotice081Controller {
    /**
     * The single instance is created eagerly and the constructor is private; form, dao and the
     * three maps stay null until init runs, so calling loadForm first fails with a
     * NullPointerException on the map lookup.
     */
    private static SViewSpecimenExamSupplyNotice081Controller controller = new SViewSpecimenExamSupplyNotice081Controller();
    private SViewSpecimenExamSupplyNotice081Frm form;
    private SviewDAO dao;
    
    public Vector<String> ntcnoList; 
    private Vector<String> tempList;
    private Iterator<String> ite;
    private HashMap<String, String> ntcnoKeyMap1;
    private HashMap<String, String> ntcnoKeyMap2;
    private HashMap<String, String> ntcnoKeyMap3;
    
    private String spFileName1;
    private String spFileName2;
    private String spFileName3;
    private String fpos;
    private SViewSpecimenExamSupplyNotice081Controller(){};
    
    public static SViewSpecimenExamSupplyNotice081Controller getController(){    
    	return controller;
    }
    
    /**
     * File .1 is read with offset 3 and length 12, while files .2 and .3 use offset 0 and the same
     * length; the same pair is passed again when reading rows, so lookups use the same layout as
     * the key maps.
     */
    int  ntcnoStrtPos    = 3;
    int  ntcnoLen        = 12;
    int  ntcnoStrtPos2   = 0;
    int  ntcnoLen2       = 12;
    static String  dir;
    
    public void init(String folderName,String brchtp) {
    	form = new SViewSpecimenExamSupplyNotice081Frm();
        dao = new SviewDAO();
        dir = folderName;
        ntcnoList = new Vector<String>();
        String subname="LA";
        // The switches below read the file digit with substring(5, 6), which works only when
        // brchtp has two characters: for brchtp "AB" the name is "LAAB.1" and index 5 is '1',
        // while any other length makes parseInt read a different character.
        spFileName1 = subname.concat(brchtp).concat(".1");
        spFileName2 = subname.concat(brchtp).concat(".2");
        spFileName3 = subname.concat(brchtp).concat(".3");        
        getNtcNoList();
        setComboListNtcForm();
        // firstElement throws NoSuchElementException when no numbers were found; the exception is
        // caught here so the empty form is still shown.
        try{
            loadForm(ntcnoList.firstElement());
        }            
        catch(Exception e1){
            e1.printStackTrace();
        }
        form.viewForm();
	}
    
    public void getNtcNoList() {          
        searchNtcNoList(spFileName1);
        searchNtcNoList(spFileName2);
        searchNtcNoList(spFileName3);
    }

    public void searchNtcNoList(String filename) {
        // Each result goes into its own map so getChoiceData can later find the position of a
        // number in that same file; a digit other than 1 to 3 leaves every map unchanged.
        switch(Integer.parseInt(filename.substring(5, 6))){
            case 1:
                ntcnoKeyMap1 = dao.getSamPosKey(dir, filename, ntcnoStrtPos, ntcnoLen,  ntcnoList);
                break;
            case 2:
                ntcnoKeyMap2 = dao.getSamPosKey(dir, filename, ntcnoStrtPos2, ntcnoLen2,  ntcnoList);
                break;
            case 3:
                ntcnoKeyMap3 = dao.getSamPosKey(dir, filename, ntcnoStrtPos2, ntcnoLen2,  ntcnoList);
                break;
        }      
    }

    public void setComboListNtcForm() {
        form.setComboListNtc(ntcnoList);
    }
        
    public void loadForm(String ntcNo) throws Exception {
        getChoiceData(spFileName1, ntcNo);
        getChoiceData(spFileName2, ntcNo);
        getChoiceData(spFileName3, ntcNo);
    }

    public void getChoiceData(String filename, String ntcNo) throws Exception {
        switch(Integer.parseInt(filename.substring(5, 6))){
            case 1:
                fpos = ntcnoKeyMap1.get(ntcNo);
                break;
            case 2:
                fpos = ntcnoKeyMap2.get(ntcNo);
                break;
            case 3:
                fpos = ntcnoKeyMap3.get(ntcNo);
                break;
        }      
        
        // A number that is absent from this file's map is skipped, so that form section keeps
        // whatever it showed before.
        if(fpos != null){
            Vector<String> listRowData = new Vector<String>();
            if(filename.substring(5, 6).equals("1")){                
                tempList = dao.getPosEndData(dir, filename, ntcnoStrtPos, ntcnoLen, fpos, ntcNo);
            }
            else{
                tempList = dao.getPosEndData(dir, filename, ntcnoStrtPos2, ntcnoLen2, fpos, ntcNo);
            }
            
            ite = tempList.iterator();
            while(ite.hasNext()) {
                String str = ite.next();
                listRowData.addElement(str);
            }
            // A failure inside a form setter is printed and swallowed, so loadForm still goes on
            // to the next file; an exception from the DAO instead leaves loadForm, and the
            // remaining files are not loaded.
            try{
                switch(Integer.parseInt(filename.substring(5, 6))){
                    case 1:
                        form.setForm1(listRowData);
                        break;
                    case 2:
                        form.setForm2(listRowData);
                        break;
                    case 3:
                        form.setForm3(listRowData);
                        break;
                }
                    
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
