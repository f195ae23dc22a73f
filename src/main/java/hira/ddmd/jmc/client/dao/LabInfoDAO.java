/*
 * Cuts a file name into fixed-position fields for a LabInfoBean, and looks up DmdSWInfo entries in
 * the container taken from ClientContext at construction.
 */
package hira.ddmd.jmc.client.dao;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.DmdSWInfoContainer;
import hira.ddmd.jmc.client.model.DmdSWInfo;
import hira.ddmd.jmc.client.model.dto.exam.LabInfoBean;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;

import java.io.UnsupportedEncodingException;

public class LabInfoDAO {

    private final DmdSWInfoContainer container;
    
    public LabInfoDAO () {
    	this.container = ClientContext.getInstance().getDmdSWInfoContainer();
    }
    

    public LabInfoBean getLabInfo(String fileName) {
		  LabInfoBean labInfo = null;
		  
		  byte[] b;
		  try {
			// The positions passed below are byte positions in the MS949 encoding, not character
			// indexes, so each Korean character counts as two bytes.
			b = fileName.getBytes("MS949");
		
			labInfo = new LabInfoBean();
			labInfo.setSamFileName(CEcom.arrCp(b, 0, 4));
			labInfo.setCltId(CEcom.arrCp(b, 4, 12));
			labInfo.setDeptId(CEcom.arrCp(b, 16, 8));
			labInfo.setDocTtl(CEcom.strChg(b, 24, 30));
				
		} catch (UnsupportedEncodingException en) {
			// If the MS949 encoding is unavailable, the error is printed and null is returned.
			en.printStackTrace();
		}
		  
		  return labInfo;
	  }

    /**
	 * 객체 정보를 조회한다.
	 * 
	 * @param dmdSWEndpoint
	 * @return 레코드가 없을 경우 null
	 */
	public DmdSWInfo getDmdSWInfo(String dmdSWEndpoint) {

		return container.getByCode(dmdSWEndpoint);
	}
    
    
}
