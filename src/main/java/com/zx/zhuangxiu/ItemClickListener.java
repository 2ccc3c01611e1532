/*
 * Declares no methods; implementing it adds no behaviour.
 */
package com.zx.zhuangxiu;

public interface ItemClickListener {
}
