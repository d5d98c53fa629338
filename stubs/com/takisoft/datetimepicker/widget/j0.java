// Stand-in for an obfuscated class of the takisoft datetimepicker widget library (not served); e is the value passed to its listeners.
package com.takisoft.datetimepicker.widget;

public class j0 {
    public Object e;
}
