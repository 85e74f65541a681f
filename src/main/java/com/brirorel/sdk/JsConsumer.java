package com.brirorel.sdk;

/**
 * A page-callable method added with BriroRel.addJsMethod; it answers through JsContext.setResult.
 */
public interface JsConsumer {

    void accept(JsContext context);
}
