package hira.ddmd.jmc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The recipient combos and the recipient selection dialog read their names from the shipped
 * DMD_SW_INFO.xml.
 */
public class DmdSWInfoContainerTest {

    @Test
    public void shippedFileGivesRecipientNamesAndTitles() {
        DmdSWInfoContainer container = new DmdSWInfoContainer();

        assertEquals("부산지원", container.getHbrInfos().get("02"));
        assertEquals("02", container.getHbrCd("부산지원"));
        // the combos' first item "전체" is no recipient
        assertNull(container.getHbrCd("전체"));
        assertEquals("부산지원 사전점검", container.getByHbrCdAndTpCd("02", "1").getTitle());
        assertEquals("02", container.getByCode("02-0").getHbrCd());
        assertEquals("사전점검", container.getDmdTps().get("1"));
    }
}
