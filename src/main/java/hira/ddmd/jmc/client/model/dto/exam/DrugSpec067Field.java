package hira.ddmd.jmc.client.model.dto.exam;

/**
 *  <pre>
 * 1. 패키지명     : hira.ddmd.jmc.client.model.dto.exam
 * 2. 프로그램설명 : 067번 서식버전 약국 요양급여비용 명세서 항목 Field
 * 배치가 066 버전과 바이트 단위로 같다.
 * </pre>
 */
public class DrugSpec067Field extends DrugSpec066Field {
}
