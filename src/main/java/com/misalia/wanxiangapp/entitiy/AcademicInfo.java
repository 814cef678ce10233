/*
 * Declares an empty class with no fields and no methods.
 */
package com.misalia.wanxiangapp.entitiy;

public class AcademicInfo {
}
