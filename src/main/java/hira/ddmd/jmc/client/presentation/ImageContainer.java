/*
 * Caches images by key in a static map. get loads <key>.png from the classpath on first use. If
 * the file is missing or unreadable, it falls back to a placeholder sized by key pattern. Whatever
 * results, even null, is stored, so each key is resolved only once. All access goes through the
 * synchronized get.
 */
package hira.ddmd.jmc.client.presentation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

/**
 * 화면에 쓰는 이미지를 키로 제공한다. 이미지는 클래스패스의 resources/images/&lt;키&gt;.png 에서 읽으며, 그림이 없는
 * 키는 키의 종류에 맞는 크기의 빈 이미지로 대신한다. 알 수 없는 키는 null.
 */
public final class ImageContainer {

	private static final Logger logger = Logger.getLogger(ImageContainer.class);

	private static final String IMAGE_PATH = "hira/ddmd/jmc/client/resources/images/";

	private static final String[] BUTTON_STATES = { ".clicked", ".released", ".entered", ".disabled" };

	private static final Map<String, BufferedImage> images = new HashMap<String, BufferedImage>();

	private ImageContainer() {
	}

	public static synchronized BufferedImage get(String key) {
		if (key == null) {
			return null;
		}
		// Uses containsKey rather than a null check, so keys that have neither an image nor a
		// placeholder are not looked up again.
		if (images.containsKey(key)) {
			return images.get(key);
		}
		BufferedImage image = load(key);
		if (image == null) {
			image = placeholder(key);
		}
		images.put(key, image);
		return image;
	}

	private static BufferedImage load(String key) {
		// Class loader resource names take no leading slash, which is why IMAGE_PATH starts
		// directly with the package path.
		InputStream in = ImageContainer.class.getClassLoader().getResourceAsStream(IMAGE_PATH + key + ".png");
		if (in == null) {
			return null;
		}
		try {
			return ImageIO.read(in);
		} catch (IOException e) {
			logger.warn(key + " 이미지를 읽지 못했습니다.", e);
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException ignore) {
			}
		}
	}

	/**
	 * 그림이 없는 키의 빈 이미지.
	 */
	private static BufferedImage placeholder(String key) {
		if ("logo".equals(key)) {
			return blank(16, 16, Color.WHITE);
		} else if ("splash".equals(key)) {
			return blank(400, 250, Color.WHITE);
		} else if ("update".equals(key)) {
			return blank(400, 150, Color.WHITE);
		} else if ("background".equals(key)) {
			// An unfilled TYPE_INT_ARGB image starts with zero alpha, so this 1x1 background is
			// fully transparent.
			return blank(1, 1, null);
		} else if (key.startsWith("help.node.") || key.equals("help.leaf.default")) {
			return blank(16, 16, null);
		} else if (key.startsWith("menu.button.")) {
			return blank(32, 32, null);
		} else if (key.startsWith("title.")) {
			return blank(99, 24, null);
		} else if (key.startsWith("button.")) {
			// Button keys get a placeholder only with one of the four state suffixes:
			// button.ok.clicked gives a 61x23 grey image, while button.ok falls through to null.
			for (String state : BUTTON_STATES) {
				if (key.endsWith(state)) {
					return blank(61, 23, new Color(225, 225, 225));
				}
			}
		}
		return null;
	}

	private static BufferedImage blank(int width, int height, Color fill) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		if (fill != null) {
			Graphics2D g = image.createGraphics();
			g.setColor(fill);
			g.fillRect(0, 0, width, height);
			g.dispose();
		}
		return image;
	}
}
