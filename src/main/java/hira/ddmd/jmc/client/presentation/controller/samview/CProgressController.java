package hira.ddmd.jmc.client.presentation.controller.samview;

import hira.ddmd.jmc.client.ClientContext;
import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.form.samview.CStatusFrm;

/**
 * Controller for the progress component. It shows the progress state
 * of the current read operation.
 */
public class CProgressController {
    final SviewDAO dao = new SviewDAO(); // data access object
    final CStatusFrm dlg = new CStatusFrm(ClientContext.currentComponent(), 0);

    public void process() {
        ClientContext.execute(new Runnable() {
            public void run() {
                long totSize = 0;
                long workSize = 0;
                // Polls every 10 ms and ends when the read reaches 99 percent or the DAO's break
                // flag is false.
                while (true) {
                    try {
                        Thread.sleep(10);
                    } catch (Exception ex) {
                    }

                    // The total size is fetched until it is nonzero, so the percentage below never
                    // divides by zero.
                    if (totSize == 0) {
                        totSize = dao.getFileSize();
                        // An empty or missing file ends the scan with a zero size.
                        if (totSize == 0 && !dao.getBreakFlag()) {
                            dlg.done();
                            break;
                        }
                        continue;
                    }
                    workSize = dao.getReadSize();
                    // A zero or negative read size is shown as 1.
                    if (workSize <= 0)
                        workSize = 1;
                    // The percentage is truncated, e.g. 512 of 1024 bytes gives 50.
                    dlg.setState((int) (((double) workSize / (double) totSize) * 100)); // set state
                                                                                        // of
                                                                                        // bar
                    if (((int) (((double) workSize / (double) totSize) * 100)) >= 99 || !dao.getBreakFlag()) {
                        dlg.done();
                        break;
                    }
                }
            }
        });
    }
    public void processMultipleFile(boolean blast) {
        ClientContext.execute(new Runnable() {
            public void run() {
                dlg.setState(0);
            }
        });
    }
}
