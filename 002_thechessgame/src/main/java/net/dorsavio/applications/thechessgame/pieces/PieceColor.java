/*
 * The two sides a piece can belong to: white or black.
 */
package net.dorsavio.applications.thechessgame.pieces;

public enum PieceColor {WHITE, BLACK}
