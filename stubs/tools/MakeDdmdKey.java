/*
 * Makes src/main/resources/hira/ddmd/jmc/common/crypto/util/ddmd.key: a serialized SecretKeyWithIV
 * holding a fresh random 128-bit SEED key (the IV is set from the ykiho at run time).
 * Run from the project root after a build:
 *   java -cp target/classes stubs/tools/MakeDdmdKey.java src/main/resources/hira/ddmd/jmc/common/crypto/util/ddmd.key
 * A new key makes text encrypted with the old one unreadable.
 */
import hira.ddmd.jmc.common.crypto.spec.SecretKeyWithIV;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

public class MakeDdmdKey {

	public static void main(String[] args) throws Exception {
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(args[0]));
		try {
			out.writeObject(new SecretKeyWithIV(new SecretKeySpec(key, "SEED"), null));
		} finally {
			out.close();
		}
	}
}
