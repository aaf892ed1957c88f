package com.jalberia.onemoreagain.mvp.model;

/**
 * /api/member/getEmploy列表项，调用方没有读取任何字段。
 */
public class EmployModel {
}
