package hira.ddmd.jmc.client.presentation.controller.exam;

import hira.ddmd.jmc.client.dao.MedlogDAO;
import hira.ddmd.jmc.client.presentation.form.exam.CExamMedlogFrm;

/**
 * Creates the claim-info file (MEDLOG.ENC) when the claim software did not supply one.
 */
public class CExamMedlogController {

    public void createMedlogFrm(String fileName) {
        new CExamMedlogFrm(fileName);
    }

    public void createMedlogFile(String fileName, String dmdSWEndpoint, String docTitle) {
        new MedlogDAO().createMedlogFile(fileName, dmdSWEndpoint, docTitle);
    }
}
