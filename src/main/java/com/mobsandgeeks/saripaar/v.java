package com.mobsandgeeks.saripaar;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Pairs an annotation with its field. It is u's progress type and the element w sorts.
 */
class v {
    
    final Validator c;
    public Annotation a;
    public Field b;
    
    public v(final Validator validator, final Annotation annotation, 
            final Field field) {
        this.c = validator;
        this.a = annotation;
        this.b = field;
    }
    
}
