package hira.ddmd.jmc.client.model.dto.exam;

/**
 * 청구서(헤더 레코드) 항목 Field - 080 버전. 배치가 066 버전과 바이트 단위로 같다.
 */
public class Dmd080Field extends Dmd066Field {
}
