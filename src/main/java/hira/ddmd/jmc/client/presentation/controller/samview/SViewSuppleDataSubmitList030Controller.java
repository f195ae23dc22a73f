/*
 * Fills a form from three fixed files, H061.1 to H061.3, and reads each of them with offset 0 and
 * length 12. init builds one key map per file through the DAO, and all three calls feed one shared
 * number list. It then shows that list in a combo box and loads the first number. loadForm
 * fetches, for each file, the rows at the stored position for the chosen number and hands them to
 * the matching form section. The one shared instance keeps the maps and the list between calls, so
 * init must come first.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewSuppleDataSubmitList030Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewSuppleDataSubmitList030Controller {
    private static SViewSuppleDataSubmitList030Controller controller = new SViewSuppleDataSubmitList030Controller();
    private SViewSuppleDataSubmitList030Frm form;
    private SviewDAO dao;
    
    public Vector<String> aplnoList; 
    private Vector<String> tempList;
    private Iterator<String> ite;
    private HashMap<String, String> aplnoKeyMap1;
    private HashMap<String, String> aplnoKeyMap2;
    private HashMap<String, String> aplnoKeyMap3;
    
    /**
     * Index 5 of each name is the digit the switches below act on: "H061.1".substring(5, 6) gives
     * "1".
     */
    String  spFileName1    = "H061.1";
    String  spFileName2    = "H061.2";
    String  spFileName3    = "H061.3";
    private  String  fpos;
    int  aplnoStrtPos   = 0;
    int  aplnoLen       = 12;
    static String  dir;
    
    private SViewSuppleDataSubmitList030Controller(){};
    
    public static SViewSuppleDataSubmitList030Controller getController(){    
    	return controller;
    }
    
    public void init( String filePath) {
        form = new SViewSuppleDataSubmitList030Frm();
        dao = new SviewDAO();
        dir = filePath;
        getAplNoList();
        setComboListAplForm();
        try{
            // When the number list is empty, firstElement throws NoSuchElementException; it is
            // caught here so the form is still shown, unfilled.
            loadForm(aplnoList.firstElement());
        }            
        catch(Exception e1){
            e1.printStackTrace();
        }
        
        form.viewForm();
	}
    
    public void getAplNoList() {  
        // A fresh list is created on each call, so a repeated call does not append onto the
        // earlier numbers.
        aplnoList = new Vector<String>();
        searchAplNoList(spFileName1);
        searchAplNoList(spFileName2);
        searchAplNoList(spFileName3);
    }

    public void searchAplNoList(String filename) {
        switch(Integer.parseInt(filename.substring(5, 6))){
            case 1:
                aplnoKeyMap1 = dao.getSamPosKey(dir, filename, aplnoStrtPos, aplnoLen,  aplnoList);
                break;
            case 2:
                aplnoKeyMap2 = dao.getSamPosKey(dir, filename, aplnoStrtPos, aplnoLen,  aplnoList);
                break;
            case 3:
                aplnoKeyMap3 = dao.getSamPosKey(dir, filename, aplnoStrtPos, aplnoLen,  aplnoList);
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
        // fpos may be null here when the number is not in this file's map, and it is passed on as
        // is.
        tempList = dao.getPosEndData(dir,filename, aplnoStrtPos, aplnoLen, fpos, aplNo);
        
        // The rows are copied into a new vector, so the form receives listRowData rather than the
        // vector the DAO returned.
        ite = tempList.iterator();
        while(ite.hasNext()) {
            String str = ite.next();
            listRowData.addElement(str);
        }
        // A failure inside a form setter is printed and swallowed, so loadForm moves on to the
        // next file; an exception from the DAO call above propagates out of loadForm instead.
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
