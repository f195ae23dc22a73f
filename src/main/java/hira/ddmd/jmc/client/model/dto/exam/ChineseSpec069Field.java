package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 069번 서식버전 한방 요양급여비용 명세서 항목 Field
 * 배치가 065 버전과 바이트 단위로 같다.
 * </pre>
 */
public class ChineseSpec069Field extends ChineseSpec065Field {
}
