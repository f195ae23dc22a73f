// Stand-in for the messaging engine's plug-in base (not the maker's code): the engine runs the
// configured preprocessor on every message it receives.
package kr.co.bizframe.mxs.plugins;

public abstract class MxsPlugin {

	protected boolean _correctObject;

	public abstract void execute(Object obj) throws MxsPluginException;

	public abstract void checkClass(Object obj) throws MxsPluginException;
}
