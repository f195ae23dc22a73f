package hira.ddmd.jmc.client;

import hira.ddmd.jmc.client.model.DmdSWInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Recipient branches and claim software entries read from the classpath resource
 * {@link ClientConstants#DMD_SW_INFO_NAME}:
 * <pre>
 * &lt;DmdSWInfos&gt;
 *   &lt;dmdTp cd="0" name="실청구"/&gt;
 *   &lt;hbr cd="01" name="서울지원"&gt;
 *     &lt;DmdSWInfo code="..." dmdTp="0" title="..."/&gt;
 *   &lt;/hbr&gt;
 * &lt;/DmdSWInfos&gt;
 * </pre>
 * A missing or unreadable file is logged and leaves the container empty.
 */
public class DmdSWInfoContainer {

    private final Logger logger = Logger.getLogger(getClass());

    private final Map<String, DmdSWInfo> dmdSWInfos = new LinkedHashMap<String, DmdSWInfo>();
    private final Map<String, String> hbrInfos = new HashMap<String, String>();
    private final Map<String, String> dmdTps = new HashMap<String, String>();

    public DmdSWInfoContainer() {
        InputStream in = DmdSWInfoContainer.class.getClassLoader().getResourceAsStream(ClientConstants.DMD_SW_INFO_NAME);
        if (in == null) {
            logger.error(ClientConstants.DMD_SW_INFO_NAME + " 파일을 찾을 수 없습니다.");
            return;
        }
        try {
            SAXBuilder builder = new SAXBuilder();
            builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = builder.build(in);
            for (Object t : doc.getRootElement().getChildren("dmdTp")) {
                Element dmdTp = (Element) t;
                dmdTps.put(dmdTp.getAttributeValue("cd"), dmdTp.getAttributeValue("name"));
            }
            for (Object h : doc.getRootElement().getChildren("hbr")) {
                Element hbr = (Element) h;
                String hbrCd = hbr.getAttributeValue("cd");
                hbrInfos.put(hbrCd, hbr.getAttributeValue("name"));
                for (Object s : hbr.getChildren("DmdSWInfo")) {
                    Element sw = (Element) s;
                    DmdSWInfo info = new DmdSWInfo(sw.getAttributeValue("code"), hbrCd,
                            Integer.parseInt(sw.getAttributeValue("dmdTp")), sw.getAttributeValue("title"));
                    dmdSWInfos.put(info.getDmdSWEndpoint(), info);
                }
            }
        } catch (Exception e) {
            logger.error(ClientConstants.DMD_SW_INFO_NAME + " 파일을 읽을 수 없습니다.", e);
        } finally {
            try { in.close(); } catch (Exception ignored) { }
        }
    }

    /** code → entry */
    public Map<String, DmdSWInfo> getDmdSWInfos() {
        return dmdSWInfos;
    }

    /** entries ordered by branch code, then claim type */
    public Collection<DmdSWInfo> getHbrCdSortedDmdSWInfos() {
        List<DmdSWInfo> list = new ArrayList<DmdSWInfo>(dmdSWInfos.values());
        Collections.sort(list, new Comparator<DmdSWInfo>() {
            public int compare(DmdSWInfo a, DmdSWInfo b) {
                int c = a.getHbrCd().compareTo(b.getHbrCd());
                return c != 0 ? c : a.getDmdTp() - b.getDmdTp();
            }
        });
        return list;
    }

    public DmdSWInfo getByCode(String code) {
        return dmdSWInfos.get(code);
    }

    /** null when no entry has this branch and type */
    public DmdSWInfo getByHbrCdAndTpCd(String hbrCd, String dmdTpCd) {
        for (DmdSWInfo info : dmdSWInfos.values()) {
            if (info.getHbrCd().equals(hbrCd) && String.valueOf(info.getDmdTp()).equals(dmdTpCd)) {
                return info;
            }
        }
        return null;
    }

    /** branch code → branch name */
    public Map<String, String> getHbrInfos() {
        return hbrInfos;
    }

    /** claim type code → claim type name */
    public Map<String, String> getDmdTps() {
        return dmdTps;
    }

    /** branch name → branch code; null for a name that is no branch (e.g. "전체") */
    public String getHbrCd(String name) {
        for (Map.Entry<String, String> e : hbrInfos.entrySet()) {
            if (e.getValue().equals(name)) {
                return e.getKey();
            }
        }
        return null;
    }
}
