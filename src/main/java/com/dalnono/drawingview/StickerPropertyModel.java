/*
 * Holds the serializable state of one placed sticker: its type, label, id, text, position, scale,
 * rotation, layer index and mirror flag. Each field has a plain getter and setter with no checks,
 * so any value a caller sets is stored and serialized as given.
 */
package com.dalnono.drawingview;

import java.io.Serializable;

public class StickerPropertyModel implements Serializable{
    private int type;
    private String label;
    //用于存储贴纸id
    private long stickerId;
    private String text;
    private float posX;
    private float posY;
    private float scale;
    private float rotation;
    private int layerIndex;
    //1 mirrored, 2 not
    private int horizonMirror;

    /**
     * A fixed serialVersionUID lets Java serialization read back stored instances after compatible
     * changes to the class; changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 3800737478616389410L;



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getStickerId() {
        return stickerId;
    }

    public void setStickerId(long stickerId) {
        this.stickerId = stickerId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }


    public int getHorizonMirror() {
        return horizonMirror;
    }

    public void setHorizonMirror(int horizonMirror) {
        this.horizonMirror = horizonMirror;
    }
}
