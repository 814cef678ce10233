// Part of the Matisse stand-in (see Matisse.java): the picker's image loader, which the system
// picker that the stand-in starts does not use.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
