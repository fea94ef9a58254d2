/*
 * Empty role holder; callers pass a fresh instance to pay.
 */
package com.dordavex.rh.entity;

public class GameRoleInfo {
}
