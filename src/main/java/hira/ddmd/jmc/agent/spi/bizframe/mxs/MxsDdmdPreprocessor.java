/*
 * An engine plugin that treats a payload's description as its real content location. For each
 * payload of an ebXML message that has a description, it deletes the file at the current content
 * path. It then clears the stored PartInfo description, sets part_file_path to the description,
 * and repoints the container. These are the payloads MxsMessageConverter builds in resumable mode.
 * execute relies on checkClass to set the inherited _correctObject flag first.
 */
package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import java.io.File;
import java.util.Iterator;

import kr.co.bizframe.mxs.MxsEngine;
import kr.co.bizframe.mxs.ebms.model.EbMessage;
import kr.co.bizframe.mxs.plugins.MxsPlugin;
import kr.co.bizframe.mxs.plugins.MxsPluginException;
import kr.co.bizframe.mxs.soap.PayloadContainer;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class MxsDdmdPreprocessor extends MxsPlugin {
	private Logger logger = Logger.getLogger(this.getClass());
	
    public MxsDdmdPreprocessor() {
    }

    @Override
    public void execute(Object obj) throws MxsPluginException {
		logger.debug("[==> MxsDdmdPreprocessor.execute()]");

		checkClass(obj);
        // Anything other than an EbMessage is rejected with code 4001.
        if (!_correctObject) {
            throw new MxsPluginException(4001);
        }

        EbMessage msg = (EbMessage) obj;
        Iterator it = msg.getPayloadContainers().iterator();
        while (it.hasNext()) {
            PayloadContainer pc = (PayloadContainer) it.next();
            try {
                String obid = pc.getObid();
                String desc = pc.getDescription();
                // A payload without a description keeps its stored file and record unchanged.
                if (desc != null) {
                	FileUtils.deleteQuietly(new File(pc.getContentPath()));
                    MxsEngine.getInstance().updateObject("PartInfo", obid, "content_description", "", 0);
                    MxsEngine.getInstance().updateObject("PartInfo", obid, "part_file_path", desc, 0);
                    pc.setContentPath(desc);
                }
            }
            catch (Exception e) {
                // A failure on one payload stops the loop with code 4000; payloads already handled
                // stay changed.
                throw new MxsPluginException(4000, e);
            }
        }
    }

    @Override
    public void checkClass(Object obj) throws MxsPluginException {
        logger.debug("Received object = [" + obj.getClass().getName() + "]");

        if (obj instanceof EbMessage) {
            _correctObject = true;
        }
        else {
            _correctObject = false;
        }
    }
}
