package app.glide;

import c.m.e_2;

@e_2
public class AppGlideModule {
}
