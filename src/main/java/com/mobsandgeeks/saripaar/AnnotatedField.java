package com.mobsandgeeks.saripaar;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Pairs an annotation with its field. It is ValidationTask's progress type and the element
 * AnnotationOrderComparator sorts.
 */
class AnnotatedField {
    
    final Validator validator;
    public Annotation annotation;
    public Field field;
    
    public AnnotatedField(final Validator validator, final Annotation annotation, 
            final Field field) {
        this.validator = validator;
        this.annotation = annotation;
        this.field = field;
    }
    
}
