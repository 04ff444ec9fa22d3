/*
 * Empty package-private base type that most request payload classes in this package extend.
 */
package com.obrenor.clientcore.model.request_info;

class RequestInfo {
}
