package com.jalleto.carcare.entity;

/**
 * Status-only reply: errFlag 1 means success, errMsg is shown otherwise.
 */
public class CommonResponseEntity extends ResponseEntity {
}
