// Stand-in for an obfuscated class of the takisoft datetimepicker widget library (not served); value is what is passed to its listeners.
package com.takisoft.datetimepicker.widget;

public class ValuePicker {
    public Object value;
}
