/*
 * Contract for signing a DdmdMessage with a KeyInfo into bytes. It also checks such bytes against
 * a message, returning a SignedDataInfo; both operations may throw DdmdException.
 */
package hira.ddmd.jmc.common.crypto;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.SignedDataInfo;

/**
 * 메시지(첨부 파일 목록) 전자서명 생성 및 검증
 */
public interface DdmdMessageSignature {

	public byte[] sign(DdmdMessage message, KeyInfo keyInfo) throws DdmdException;

	public SignedDataInfo verify(DdmdMessage message, byte[] signedData) throws DdmdException;
}
