package hira.ddmd.jmc.client.presentation.controller.exam.copy;

import java.io.File;

/**
 * 파일들을 지정한 디렉토리로 복사한다. 복사본의 이름은 surName + 원본 파일명이다.
 */
public interface CopyContext {

	void addCopyProgressListner(CopyProcessListener listener);

	void copy(File[] files, String dir, String surName);
}
