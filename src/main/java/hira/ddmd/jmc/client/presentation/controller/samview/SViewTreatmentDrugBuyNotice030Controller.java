/*
 * Shows three fixed files, H060.1 to H060.3, filtered by two choices: a number read with offset 0
 * and length 12, and a one-character report code at index 12 of rows in files .2 and .3. init
 * builds a key map per file into one number list and collects the report codes for the first
 * number. It then fills both combo boxes and loads that pair. loadForm passes every .1 row to the
 * first form section but only rows with the chosen report code to the other two. The maps, the
 * lists and fpos are shared instance state, so getAplNoList must run before getReportList or
 * loadForm.
 */
package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.SViewTreatmentDrugBuyNotice030Frm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SViewTreatmentDrugBuyNotice030Controller {
    private static SViewTreatmentDrugBuyNotice030Controller controller = new SViewTreatmentDrugBuyNotice030Controller();
    private SViewTreatmentDrugBuyNotice030Frm form;
    private SviewDAO dao;
    
    public Vector<String> aplnoList; 
    private Vector<String> reportList;
    private Vector<String> tempList;
    private Iterator<String> ite;
    private HashMap<String, String> aplnoKeyMap1;
    private HashMap<String, String> aplnoKeyMap2;
    private HashMap<String, String> aplnoKeyMap3;
    
    String  spFileName1    = "H060.1";
    String  spFileName2    = "H060.2";
    String  spFileName3    = "H060.3";
    private  String  fpos;
    int  aplnoStrtPos   = 0;
    int  aplnoLen       = 12;
    /**
     * The report code is the single character at index 12, directly after the 12-character number;
     * a row shorter than 13 characters makes substring throw StringIndexOutOfBoundsException.
     */
    int  reportStrtPos  = 12;
    int  reportLen      = 1;
    static String  dir;
    
    private SViewTreatmentDrugBuyNotice030Controller(){};
    
    public static SViewTreatmentDrugBuyNotice030Controller getController(){    
    	return controller;
    }
    
    public void init(String filePath) {
        form = new SViewTreatmentDrugBuyNotice030Frm();
        dao = new SviewDAO();
        dir = filePath;
        // The list is created here and not in getAplNoList, so calling getAplNoList again appends
        // onto the existing numbers.
        aplnoList = new Vector<String>();
        getAplNoList();
        // With no numbers the report list stays empty; the firstElement call below then throws,
        // the exception is caught, and the form is shown unfilled.
        if(aplnoList.size() > 0){
            getReportList(aplnoList.firstElement());
        }
        else{
            reportList = new Vector<String>();
        }
        setComboListAplForm();
        setComboListReportForm();

        try{
            loadForm(aplnoList.firstElement(), reportList.firstElement());
        }            
        catch(Exception e1){
            e1.printStackTrace();
        }

        form.viewForm();
	}
    
    public void getAplNoList() {          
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
    
    public void getReportList(String aplNo) {
        // Only files .2 and .3 supply report codes, because file .1 rows are never filtered by a
        // code.
        reportList = new Vector<String>();
        searchReportList(spFileName2, aplNo);
        searchReportList(spFileName3, aplNo);
    }

    public void searchReportList(String filename, String aplNo) {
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
        
        // A number missing from this file's map adds no codes.
        if(fpos != null){
            tempList = dao.getPosEndData(dir, filename, aplnoStrtPos, aplnoLen, fpos, aplNo);
            
            ite = tempList.iterator();
            while(ite.hasNext()) {
                String str = ite.next();
                String reportdata = str.substring(reportStrtPos, reportStrtPos + reportLen);
                
                // Each code is kept once, in first-seen order: rows with codes A, B, A give the
                // list [A, B].
                if(!reportList.contains(reportdata)){
                    reportList.addElement(reportdata);
                }            
            }   
            
        }
    }

    public void setComboListAplForm() {        
        form.setComboListApl(aplnoList);
    }
    
    public void setComboListReportForm() {        
        form.setComboListReport(reportList);
    }
        
    public void loadForm(String aplNo, String reportNo) throws Exception {
        getChoiceData(spFileName1, aplNo, reportNo);
        getChoiceData(spFileName2, aplNo, reportNo);
        getChoiceData(spFileName3, aplNo, reportNo);
    }

    public void getChoiceData(String filename, String aplNo, String reportNo) throws Exception {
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
        // fpos may be null when the number is absent from this file's map, and it is passed on
        // unchanged.
        tempList = dao.getPosEndData(dir, filename, aplnoStrtPos, aplnoLen, fpos, aplNo);
        
        ite = tempList.iterator();
        while(ite.hasNext()) {
            String str = ite.next();
            // Every file .1 row is kept; for .2 and .3 a row is kept only when its character at
            // index 12 equals reportNo, so reportNo "2" keeps a row whose 13th character is '2'.
            if(filename.substring(5, 6).equals("1")){
                listRowData.addElement(str);
            }
            else{
                if(reportNo.equals(str.substring(reportStrtPos, reportStrtPos + reportLen))){
                    listRowData.addElement(str);
                }
            }
        }
        
        // A setter failure is printed and swallowed so the next file still loads, while an
        // exception from the DAO call propagates out of loadForm.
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
