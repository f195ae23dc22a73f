/*
 * Serializable base for transfer objects that carries an open-ended name-to-value attribute map
 * next to the typed fields of subclasses.
 */
package hira.ddmd.jmc.common.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DdmdDTO implements Serializable {

    private static final long serialVersionUID = 5054181651047668617L;

    protected Map<String, Object> attributes = new HashMap<String, Object>();

    public DdmdDTO() {}

    public DdmdDTO(DdmdDTO ddmdDTO) {
        attributes.putAll(ddmdDTO.attributes);
    }

    public void setAttribute(String name, Object attr) {
        attributes.put(name, attr);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public <T> T getAttribute(String name, Class<T> type) {
        Object attr = getAttribute(name);
        return attr != null ? type.cast(attr) : null;
    }

    public Object getAttribute(String name, Object defaultValue) {
        Object attr = getAttribute(name);
        return attr != null ? attr : defaultValue;
    }

    public <T> T getAttribute(String name, T defaultValue, Class<T> type) {
        Object attr = getAttribute(name);
        // A stored null and a missing name both yield defaultValue; a value of another type makes
        // type.cast throw ClassCastException.
        return attr != null ? type.cast(attr) : defaultValue;
    }

    public void setAttribute(Map<String, Object> attrs) {
        attributes.putAll(attrs);
    }

    /**
     * Returns the live map, so changes made by the caller alter this object's attributes.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
