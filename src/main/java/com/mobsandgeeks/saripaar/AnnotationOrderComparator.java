package com.mobsandgeeks.saripaar;

import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.IpAddress;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import java.lang.annotation.Annotation;
import java.util.Comparator;

/**
 * Orders AnnotatedField items by the order() value of their annotation, lowest first. Equal orders
 * compare as 0.
 */
class AnnotationOrderComparator implements Comparator<AnnotatedField> {
    
    final Validator validator;
     
    AnnotationOrderComparator(final Validator validator) {
        this.validator = validator;
    }
    
    /**
     * Returns the order from a given Saripaar annotation.
     * 
     * @param annotation The annotation.
     * @return the order of the given {@code annotation}.
     * @throws IllegalArgumentException if the given {@code annotation} is not
     * a Saripaar annotation.
     */
    private int getOrder(final Annotation annotation) {
        final int order;
        final Class<? extends Annotation> type = annotation.annotationType();
        
        if (type.equals(Checked.class)) {
            order = ((Checked) annotation).order();
        } else if (type.equals(ConfirmPassword.class)) {
            order = ((ConfirmPassword) annotation).order();
        } else if (type.equals(Email.class)) {
            order = ((Email) annotation).order();
        } else if (type.equals(IpAddress.class)) {
            order = ((IpAddress) annotation).order();
        } else if (type.equals(NumberRule.class)) {
            order = ((NumberRule) annotation).order();
        } else if (type.equals(Password.class)) {
            order = ((Password) annotation).order();
        } else if (type.equals(Regex.class)) {
            order = ((Regex) annotation).order();
        } else if (type.equals(Required.class)) {
            order = ((Required) annotation).order();
        } else if (type.equals(TextRule.class)) {
            order = ((TextRule) annotation).order();
        } else {
            // Every annotation type that this comparator can order must have a branch here. Any
            // other type makes comparison throw.
            throw new IllegalArgumentException(String.format(
                    "%s is not a Saripaar annotation", type.getName()));
        }
        
        return order;
    }
    
    /**
     * Uses comparisons rather than order1 - order2, which could overflow for extreme int values
     * and flip the sign.
     */
    public int compareOrders(final AnnotatedField field1, 
            final AnnotatedField field2) {
        int order = 0;
        
        final int order1 = getOrder(field1.annotation);
        final int order2 = getOrder(field2.annotation);

        if (order1 < order2) {
            order = -1;
        } else if (order1 == order2) {
            order = 0;
        } else {
            order = 1;
        }
        
        return order;
    }

    @Override
    public int compare(final AnnotatedField field1, 
            final AnnotatedField field2) {
        return compareOrders(field1, field2);
    }
    
}
