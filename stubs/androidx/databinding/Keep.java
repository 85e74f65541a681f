package androidx.databinding;

/**
 * Stand-in for the data-binding Keep marker that BaseModel carries; no served data-binding
 * artifact holds it. It marks a class as kept and does nothing else.
 */
public @interface Keep {
}
