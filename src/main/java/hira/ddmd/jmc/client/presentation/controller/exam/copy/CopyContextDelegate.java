/*
 * Forwards listener registration and copy requests unchanged to the processor fixed at
 * construction. No argument is checked here.
 */
package hira.ddmd.jmc.client.presentation.controller.exam.copy;

import java.io.File;

/**
 * {@link CopyContext}를 주어진 복사기에 위임한다.
 */
public class CopyContextDelegate implements CopyContext {
	private final AbstractCopyProcessor processor;

	public CopyContextDelegate(AbstractCopyProcessor processor) {
		this.processor = processor;
	}

	public void addCopyProgressListner(CopyProcessListener listener) {
		processor.addCopyProcessListener(listener);
	}

	public void copy(File[] files, String dir, String surName) {
		processor.engineCopy(files, dir, surName);
	}
}
