package hira.ddmd.jmc.client.presentation.controller.mod;

import static org.junit.Assert.assertEquals;

import hira.ddmd.jmc.common.dto.ModUpdInf;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * update/release.xml, the list of installed modules, is rewritten after an update and read back
 * (with jdom 1.1) before the next one.
 */
public class UpdControllerTest {

    @Test
    public void releaseXmlIsReadBackAsWritten() throws Exception {
        ModUpdInf shared = new ModUpdInf();
        shared.setModId("common");
        shared.setModTpCd(ModUpdInf.Type.TRANSFER.getValue());
        shared.setModVer(7);
        shared.setFndtPth("lib/shared/common-7.jar");
        shared.setChecksum("c7");
        UpdController controller = UpdController.getInstance();

        List<ModUpdInf> read = controller.parse(new ByteArrayInputStream(
                controller.toDocumentByteArray(Arrays.asList(shared))));

        assertEquals(1, read.size());
        assertEquals("common", read.get(0).getModId());
        assertEquals(ModUpdInf.Type.TRANSFER.getValue(), read.get(0).getModTpCd());
        assertEquals(7, read.get(0).getModVer());
        assertEquals("lib/shared/common-7.jar", read.get(0).getFndtPth());
    }
}
