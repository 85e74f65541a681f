/*
 * Empty base type that request classes such as UploadAppRequest extend.
 */
package com.task.money.domain.request;

public class BaseRequest {
}
