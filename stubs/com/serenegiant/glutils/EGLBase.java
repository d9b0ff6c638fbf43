/*
 * Stand-in for the UVC camera library's EGL wrapper (com.serenegiant, not served). The GL
 * renderer is not rebuilt: this creates no EGL context, and its surfaces do nothing.
 */
package com.serenegiant.glutils;

public class EGLBase {
    public interface IEglSurface {
        void makeCurrent();

        void swap();

        void release();

        Object getContext();
    }

    /**
     * Every argument is ignored here, where the library shares that context and picks its EGL
     * config by them.
     */
    public static EGLBase createFrom(Object sharedContext, boolean withDepthBuffer, boolean isRecordable) {
        return new EGLBase();
    }

    public IEglSurface createFromSurface(final Object surface) {
        return new IEglSurface() {
            @Override
            public void makeCurrent() {
            }

            @Override
            public void swap() {
            }

            @Override
            public void release() {
            }

            @Override
            public Object getContext() {
                return EGLBase.this;
            }
        };
    }

    public void release() {
    }
}
