/*
 * Signs a message by digesting each of its files with the configured algorithm, packing the
 * results as (file key, algorithm, digest) entries into an encoded content list, and signing that
 * list with the provider's SignedDataCipher. verify works in reverse: it checks the signature,
 * decodes the list, digests each referenced file again with the algorithm stored in its entry, and
 * requires the signed references and the message's file keys to match. During sign the instance
 * registers itself as the digest's progress listener and merges per-file events into one
 * message-wide stream through the progress and expected fields, which concurrent sign calls on one
 * instance would share.
 */
package hira.ddmd.jmc.common.crypto.support;

import hira.ddmd.jmc.common.DdmdException;
import hira.ddmd.jmc.common.DdmdMessage;
import hira.ddmd.jmc.common.NullProgressListener;
import hira.ddmd.jmc.common.ProgressEvent;
import hira.ddmd.jmc.common.ProgressListener;
import hira.ddmd.jmc.common.ProgressListenerAware;
import hira.ddmd.jmc.common.crypto.DataDigest;
import hira.ddmd.jmc.common.crypto.DdmdMessageSignature;
import hira.ddmd.jmc.common.crypto.SecurityProvider;
import hira.ddmd.jmc.common.crypto.SignedDataCipher;
import hira.ddmd.jmc.common.crypto.asn1.cms.DdmdContent;
import hira.ddmd.jmc.common.crypto.asn1.cms.DdmdContents;
import hira.ddmd.jmc.common.crypto.spec.KeyInfo;
import hira.ddmd.jmc.common.crypto.spec.SignedDataInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Logger;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.util.ASN1Dump;

/**
 * 메시지 전자서명을 담당하는 기본 구현체이다.
 */
public class DdmdMessageSignatureImpl implements DdmdMessageSignature, ProgressListenerAware, ProgressListener {

	private static final Logger logger = Logger.getLogger(DdmdMessageSignatureImpl.class);

	private SecurityProvider provider;
	private String digestAlgorithm;
	/**
	 * setProgressListener ignores null, so this field is never null and events can be forwarded
	 * without checks.
	 */
	private ProgressListener progressListener = new NullProgressListener();

	// signing progress
	private long progress;
	/**
	 * Byte totals for the files of a sign call. Both live on this instance and are reset at the
	 * start of every sign call made on it.
	 */
	private long expected;

	/**
	 * {@link DdmdMessageSignatureImpl} 클래스의 새 인스턴스를 생성한다.
	 * @param provider 보안서비스 제공자
	 * @param digestAlgorithm 사용할 해쉬 알고리즘
	 */
	public DdmdMessageSignatureImpl(SecurityProvider provider, String digestAlgorithm) {
		super();

		// Only the algorithm is rejected here; a null provider is accepted and later reported by
		// sign or verify as error 8170.
		if (digestAlgorithm == null) throw new NullPointerException();

		this.provider = provider;
		this.digestAlgorithm = digestAlgorithm;
	}

	public void setProgressListener(ProgressListener progressListener) {
		if (progressListener != null) {
			this.progressListener = progressListener;
		}
	}

	public SecurityProvider getSecurityProvider() {
		return this.provider;
	}

	public String getDigestAlgorithm() {
		return this.digestAlgorithm;
	}
	/**
	 * 메시지 사본에 대한 전자서명을 생성한다.
	 */
	public byte[] sign(DdmdMessage message, KeyInfo keyInfo) throws DdmdException {
		if (provider == null) throw new DdmdException(8170, "보안 제공자가 설정되지 않았습니다.");
		if (keyInfo == null) throw new DdmdException(8171, "인증서 정보가 설정되지 않았습니다.");
		if (message == null) throw new DdmdException(8172, "대상 메시지가 설정되지 않았습니다.");

		try {
			String algorithm = getDigestAlgorithm();
			DataDigest messageDigest = provider.openDataDigest(algorithm);
			DdmdContents ddmdContents = new DdmdContents();

			// Both counters are reset before any digest runs. For example, files of 100 and 300
			// bytes give expected 400.
			this.progress = 0;
			this.expected = 0;
			for (File file : message.getFiles().values()) {
				this.expected += file.length();
			}
			// Only a digest implementing ProgressListenerAware reports to this instance; with any
			// other digest the outer listener receives no events.
			if (messageDigest instanceof ProgressListenerAware) {
				((ProgressListenerAware) messageDigest).setProgressListener(this);
			}

			Iterator<Map.Entry<String, File>> iter = message.getFiles().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, File> entry = iter.next();

				// Entries follow the map's iteration order, and each is keyed by the message's
				// file key, which verify later looks up with getFile.
				DdmdContent ddmdContent = new DdmdContent(entry.getKey(), algorithm, messageDigest.digest(entry.getValue()));
				ddmdContents.add(ddmdContent);
			}

			byte[] ddmdContentBytes;
			try {
				ddmdContentBytes = ddmdContents.getEncoded();
			} catch (IOException ex) {
				throw new DdmdException(8176, "메시지 요약이 올바르지 않습니다.", ex);
			}

			// The dump exists only for tracing, and a parse failure is swallowed so it cannot
			// change the signing result.
			if (logger.isTraceEnabled()) {
				try {
					logger.trace("생성된 메시지 요약 " + message.getMessageId() + "\n" + ASN1Dump.dumpAsString(new ASN1InputStream(new ByteArrayInputStream(ddmdContentBytes)).readObject()));
				} catch (IOException ignore) {
				}
			}

			SignedDataCipher signedDataCiper = provider.openSignedDataCipher();
			signedDataCiper.initSign(keyInfo);
			byte[] signedData = signedDataCiper.sign(ddmdContentBytes);

			if (logger.isDebugEnabled()) {
				logger.debug("SignedData가 생성되었습니다.");
			}

			return signedData;
		} catch (Exception ex) {
			// Every failure, including the 8176 raised for encoding, reaches the caller wrapped as
			// 8173.
			throw new DdmdException(8173, "메시지 전자서명 도중 오류가 발생하였습니다.", ex);
		}
	}
	/**
	 * 메시지 원본에 대한 전자서명을 검증한다.
	 */
	public SignedDataInfo verify(DdmdMessage message, byte[] signedData) throws DdmdException {
		if (provider == null) throw new DdmdException(8170, "보안 제공자가 설정되지 않았습니다.");
		if (message == null) throw new DdmdException(8172, "대상 메시지가 설정되지 않았습니다.");

		try {
			String messageId = message.getMessageId();

			if (logger.isDebugEnabled()) {
				logger.debug(messageId + " 메시지 검증을 시작합니다.");
			}

			SignedDataCipher signedDataCiper = provider.openSignedDataCipher();
			SignedDataInfo signedDataInfo = signedDataCiper.verify(signedData);

			if (logger.isDebugEnabled()) {
				logger.debug("SignedData가 검증되었습니다.");
			}

			byte[] ddmdContentBytes = signedDataInfo.getContent();
			// Parses the signed content with the jcaos ASN1InputStream rather than the
			// BouncyCastle one used for the trace dump in sign.
			DdmdContents ddmdContents = DdmdContents.getInstance(new com.dreamsecurity.jcaos.asn1.ASN1InputStream(ddmdContentBytes).readObject());
			Set<String> references = new HashSet<String>();
			for (int i = 0, len = ddmdContents.size(); i < len; i++) {
				DdmdContent ddmdContent = ddmdContents.get(i);
				String reference = ddmdContent.getReference();
				references.add(reference);

				if (logger.isDebugEnabled()) logger.debug(reference + " 참조 검증을 시작합니다");

				// A reference with no matching message file fails with 8176, and so does a digest
				// mismatch.
				File foundFile = message.getFile(reference);
				if (foundFile != null) {
					if (logger.isDebugEnabled()) logger.debug(reference + " 파일 참조: " + foundFile);

					// Uses the algorithm stored in the signed entry, not this instance's
					// configured one, so content digested with another algorithm can still be
					// checked.
					String algorithm = ddmdContent.getDigestAlgorithm();
					if (logger.isDebugEnabled()) logger.debug(reference + " 해쉬 알고리즘: " + algorithm);

					DataDigest messageDigest = provider.openDataDigest(algorithm);

					byte[] expected = ddmdContent.getDigest();
					byte[] digest = messageDigest.digest(foundFile);

					if (logger.isDebugEnabled()) logger.debug(reference + " 참조 비교: " + (new String(Hex.encodeHex(expected))) + " == " + (new String(Hex.encodeHex(digest))));

					if (!Arrays.equals(expected, digest)) {
						throw new DdmdException(8176, reference + " 참조 검증에 실패하였습니다.");
					}
				} else {
					throw new DdmdException(8176, reference + " 참조 파일을 찾을 수 없습니다.");
				}
			}

			// The second pass rejects message files that the signature does not cover. Together
			// with the loop above, the signed references and the message keys must match in both
			// directions.
			for (String key : message.getFiles().keySet()) {
				if (!references.contains(key)) {
					throw new DdmdException(8176, key + " 파일이 전자서명에 포함되어 있지 않습니다.");
				}
			}

			return signedDataInfo;
		} catch (Exception ex) {
			// The 8176 failures above appear to callers only as the nested cause of this 8174.
			throw new DdmdException(8174, "메시지 전자서명 검증 도중 오류가 발생하였습니다.", ex);
		}
	}

	public void progressStart(ProgressEvent event) {
		// Forwards a start only while no file has finished, which is normally the first file. A
		// zero-length first file leaves progress at 0, so the next file's start is forwarded
		// again.
		if (this.progress == 0) {
			progressListener.progressStart(new ProgressEvent(this, 0, this.expected));
		}
	}

	public void progressUpdate(ProgressEvent event) {
		// Offsets the file's progress by the bytes of files already finished. For example, after a
		// 100-byte file, 50 bytes into the next file is reported as 150 of 400.
		progressListener.progressUpdate(new ProgressEvent(this, this.progress + event.getProgress(), this.expected));
	}

	public void progressFinish(ProgressEvent event) {
		// Adds the finished file's expected count, and forwards a finish only once the running
		// total reaches the message total. For example, 100 then 400 is at least 400, so the
		// finish is forwarded.
		this.progress += event.getExpected();
		if (this.progress >= this.expected) {
			progressListener.progressFinish(new ProgressEvent(this, this.expected, this.expected));
		}
	}
}
