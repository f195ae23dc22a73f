package hira.ddmd.jmc.agent.spi.bizframe.mxs;

import hira.ddmd.jmc.common.DdmdException;

import org.jdom.Element;

/**
 * 메시지 본문 객체와 ebXML 메시지 헤더에 넣는 XML 요소를 서로 바꾼다.
 */
public interface ObjectXmlConverter {

	Object fromElement(Element element) throws DdmdException;

	Element toElement(Object object) throws DdmdException;
}
