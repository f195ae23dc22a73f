/*
 * Caps the document's total length by rejecting any whole insertion that would push it past the
 * limit, so an over-long paste is dropped entirely rather than cut short.
 */
package hira.ddmd.jmc.client.presentation.form.exam;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that accepts at most the given number of characters.
 */
public class JTextFieldLimit extends PlainDocument {
    private static final long serialVersionUID = 1L;

    private final int limit;

    public JTextFieldLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null) {
            return;
        }
        // With limit 5 and length 3, inserting "abc" gives 6 > 5 and nothing is added, while "ab"
        // gives 5 and is accepted.
        if (getLength() + str.length() <= limit) {
            super.insertString(offset, str, attr);
        }
    }
}
