/*
 * Carries an authentication token made of a fresh UUID string, assigned when the object is built,
 * and an expiry date that can be checked against the current clock.
 */
package hira.ddmd.jmc.agent.auth;

import hira.ddmd.jmc.common.dto.DdmdDTO;

import java.util.Date;

import kr.co.bizframe.util.UUIDFactory;

public class AuthToken extends DdmdDTO {

	private static final long serialVersionUID = -2975509741395798672L;

	private String tokenId = UUIDFactory.generateUUIDAsString();
	private Date expired;

	public AuthToken(Date expired) {
		this.expired = expired;
	}

	public String getTokenId() {
		return tokenId;
	}

	public Date getExpired() {
		return expired;
	}

	/**
	 * This is true only once the current time is strictly after the expiry date, so at exactly the
	 * expiry instant the token still counts as valid.
	 */
	public boolean isExpired() {
		return new Date(System.currentTimeMillis()).after(expired);
	}

	@Override
	public String toString() {
		return "AuthToken [expired=" + expired + ", tokenId=" + tokenId + ", attributes=" + attributes + "]";
	}

}
