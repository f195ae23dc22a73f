/*
 * Stores the application frame, applies the resizable flag and the preferred size set beforehand,
 * and then hands over to the subclass's engineInit. Setters called after init no longer reach the
 * frame.
 */
package hira.ddmd.jmc.client.presentation.standalone;

import hira.ddmd.jmc.client.presentation.Frame;
import hira.ddmd.jmc.client.presentation.PanelFactory;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;

import org.apache.log4j.Logger;

/**
 * 패널 매니저의 공통 부분. init은 프레임을 기억하고 크기 설정을 프레임에 적용한 뒤 engineInit을 부른다.
 */
public abstract class AbstractPanelManager implements PanelManager {

	/**
	 * Using getClass() names the logger after the concrete subclass.
	 */
	protected final Logger logger = Logger.getLogger(getClass());

	protected Frame applicationFrame;
	protected PanelFactory panelFactory;

	private boolean resizable = true;
	private Dimension preferredSize;

	public void setPanelFactory(PanelFactory panelFactory) {
		this.panelFactory = panelFactory;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	public void init(Frame applicationFrame) {
		this.applicationFrame = applicationFrame;
		// Each setting is applied only when the frame is also a JFrame or a Component, since the
		// Frame type guarantees neither.
		if (applicationFrame instanceof JFrame) {
			((JFrame) applicationFrame).setResizable(resizable);
		}
		if (preferredSize != null && applicationFrame instanceof Component) {
			((Component) applicationFrame).setPreferredSize(preferredSize);
		}
		engineInit(applicationFrame);
	}

	public abstract void engineInit(Frame applicationFrame);
}
