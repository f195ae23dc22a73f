/*
 * Fills a form from three fixed files, H070.1 to H070.3, for one chosen number, and reads each
 * file with offset 0 and length 12. init builds one key map per file through the DAO, and all
 * three calls add to a single number list. It then shows that list in a combo box and loads the
 * first entry. loadForm asks the DAO for the rows at each file's stored position and passes them
 * unfiltered to the matching form section. All of this is state of the one shared instance, so
 * init must run before loadForm.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewYoyangManifactureDrugNotice030Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewYoyangManifactureDrugNotice030Controller {
    /**
     * The instance is created eagerly and the constructor is private; until init runs, form, dao
     * and the maps are null.
     */
    private static SViewYoyangManifactureDrugNotice030Controller controller = new SViewYoyangManifactureDrugNotice030Controller();
    private SViewYoyangManifactureDrugNotice030Frm form;
    private SviewDAO dao;
    
    public Vector<String> aplnoList; 
    private Vector<String> tempList;
    private Iterator<String> ite;
    private HashMap<String, String> aplnoKeyMap1;
    private HashMap<String, String> aplnoKeyMap2;
    private HashMap<String, String> aplnoKeyMap3;
    
    /**
     * Index 5 of each name is the digit the switches read: "H070.2".substring(5, 6) gives "2".
     */
    String  spFileName1    = "H070.1";
    String  spFileName2    = "H070.2";
    String  spFileName3    = "H070.3";
    private  String  fpos;
    int  aplnoStrtPos   = 0;
    int  aplnoLen       = 12;
    static String  dir;
    
    private SViewYoyangManifactureDrugNotice030Controller(){};
    
    public static SViewYoyangManifactureDrugNotice030Controller getController(){    
    	return controller;
    }
    
    public void init( String filePath) {
    	form = new SViewYoyangManifactureDrugNotice030Frm();
        dao = new SviewDAO();
		dir = filePath;       
        getAplNoList();
        setComboListAplForm();
        try{
            // An empty number list makes firstElement throw NoSuchElementException; it is caught
            // so the form is still shown.
            loadForm(aplnoList.firstElement());
        }            
        catch(Exception e1){
            e1.printStackTrace();
        }
        form.viewForm();
	}
    
    public void getAplNoList() {  
        // A fresh list is created on each call, so repeated calls do not pile numbers onto earlier
        // results.
        aplnoList = new Vector<String>();
        searchAplNoList(spFileName1);
        searchAplNoList(spFileName2);
        searchAplNoList(spFileName3);
        
    }

    public void searchAplNoList(String filename) {
        switch(Integer.parseInt(filename.substring(5, 6))){
            case 1:
                aplnoKeyMap1 = dao.getSamPosKey(dir, filename, aplnoStrtPos,aplnoLen,  aplnoList);
                break;
            case 2:
                aplnoKeyMap2 = dao.getSamPosKey(dir, filename, aplnoStrtPos,aplnoLen,  aplnoList);
                break;
            case 3:
                aplnoKeyMap3 = dao.getSamPosKey(dir, filename, aplnoStrtPos,aplnoLen,  aplnoList);
                break;
        }      
    }

    public void setComboListAplForm() {        
        form.setComboListApl(aplnoList);
    }
        
    public void loadForm(String aplNo) throws Exception {
        getChoiceData(spFileName1, aplNo);
        getChoiceData(spFileName2, aplNo);
        getChoiceData(spFileName3, aplNo);
    }

    public void getChoiceData(String filename, String aplNo) throws Exception {
        switch(Integer.parseInt(filename.substring(5, 6))){
            case 1:
                fpos = aplnoKeyMap1.get(aplNo);
                break;
            case 2:
                fpos = aplnoKeyMap2.get(aplNo);
                break;
            case 3:
                fpos = aplnoKeyMap3.get(aplNo);
                break;
        }     
        
        Vector<String> listRowData = new Vector<String>();
        // fpos is null when the number is not in this file's map, and it reaches the DAO
        // unchanged.
        tempList = dao.getPosEndData(dir, filename, aplnoStrtPos, aplnoLen, fpos, aplNo);
        
        ite = tempList.iterator();
        while(ite.hasNext()) {
            String str = ite.next();
            listRowData.addElement(str);
        }
        // A setter failure is printed and swallowed so loadForm continues with the next file; an
        // exception from the DAO call above leaves loadForm instead.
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
