/*
 * Callbacks a PinCodeInputView sends on each key release and on finished input.
 */
package nl.melbelia.mijnsimyo.view.common;

public interface PinPasswordInputListener {
	public void onPassInputKeyUp(PinCodeInputView view, int keyCode);

	public void onPassInputFinished(PinCodeInputView view, int size,
                                    String result);
}
