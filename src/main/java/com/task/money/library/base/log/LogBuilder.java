package com.task.money.library.base.log;

/**
 * Handed back by LogFacade.newLogger once the shared logger is set up under the new tag.
 */
public class LogBuilder {
}
