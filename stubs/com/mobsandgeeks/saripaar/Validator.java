/*
 * Stand-in for android-saripaar's Validator, written from this project's callers: the forms'
 * annotated fields are checked in order() on the caller's thread, and the listener hears the
 * first failure or the success.
 */
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Validator {

    public interface ValidationListener {
        void preValidation();

        void onSuccess();

        void onFailure(View failedView, Rule<?> failedRule);

        void onValidationCancelled();
    }

    private final Object controller;
    ValidationListener validationListener;
    ValidationTask validationTask;

    public Validator(final Object controller) {
        this.controller = controller;
    }

    public void setValidationListener(final ValidationListener listener) {
        this.validationListener = listener;
    }

    public void validate() {
        validationListener.preValidation();
        final ValidationFailure failure = validateAll();

        if (failure == null) {
            validationListener.onSuccess();
        } else {
            validationListener.onFailure(failure.view, failure.rule);
        }
    }

    /**
     * Checks every rule of the controller's annotated views in order(); the first failure, or
     * null when all pass.
     */
    ValidationFailure validateAll() {
        final List<AnnotatedField> fields = new ArrayList<AnnotatedField>();

        for (final Field field : controller.getClass().getDeclaredFields()) {
            for (final Annotation annotation : field.getAnnotations()) {
                // This stub checks only Required, Regex and NumberRule fields, while
                // android-saripaar's Validator also applies its other annotations, such as Email,
                // Password and TextRule; here those carry only an order and are passed over.
                if (annotation instanceof Required || annotation instanceof Regex
                        || annotation instanceof NumberRule) {
                    fields.add(new AnnotatedField(this, annotation, field));
                }
            }
        }
        Collections.sort(fields, new AnnotationOrderComparator(this));

        for (final AnnotatedField annotatedField : fields) {
            final View view;
            try {
                annotatedField.field.setAccessible(true);
                view = (View) annotatedField.field.get(controller);
            } catch (final IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            final Rule<View> rule = ruleFor(annotatedField.annotation);

            if (!rule.isValid(view)) {
                return new ValidationFailure(this, view, rule);
            }
        }
        return null;
    }

    private String message(final int messageResId) {
        return ((Context) controller).getString(messageResId);
    }

    private Rule<View> ruleFor(final Annotation annotation) {
        if (annotation instanceof Required) {
            return new Rule<View>(message(((Required) annotation).messageResId())) {
                @Override
                public boolean isValid(final View view) {
                    if (view instanceof Spinner) {
                        return ((Spinner) view).getSelectedItemPosition() != AdapterView.INVALID_POSITION;
                    }
                    final String text = Rules.getText((TextView) view, true);
                    return text != null && text.length() > 0;
                }
            };
        }
        if (annotation instanceof Regex) {
            final Regex regex = (Regex) annotation;
            return new Rule<View>(message(regex.messageResId())) {
                @Override
                public boolean isValid(final View view) {
                    final String text = Rules.getText((TextView) view, true);
                    return text != null && text.matches(regex.pattern());
                }
            };
        }
        final NumberRule number = (NumberRule) annotation;
        return new Rule<View>(message(number.messageResId())) {
            @Override
            public boolean isValid(final View view) {
                final String text = Rules.getText((TextView) view, true);
                if (text == null) {
                    return true;
                }
                try {
                    return (number.type() == NumberRule.NumberType.LONG ? Long.parseLong(text)
                            : Double.parseDouble(text)) >= number.lt();
                } catch (final NumberFormatException e) {
                    return false;
                }
            }
        };
    }

}
