package hira.ddmd.jmc.client.presentation.controller;

import javax.swing.JApplet;

/**
 * Base of the controllers behind the web commands. The applet parent is null when the command
 * comes through a command file; ykiho is the institution code the command runs for.
 */
public abstract class WebController {

	private final String ykiho;

	public WebController(JApplet parent, String ykiho) {
		this.ykiho = ykiho;
	}

	public String getYkiho() {
		return this.ykiho;
	}
}
