/*
 * Stand-in for org.jmat.data.Matrix of the JMat library, written for this
 * project because JMat is not served by any registry. Only the few
 * element-wise operations the game uses are provided.
 */
package org.jmat.data;

/**
 * A small real matrix backed by a double[][].
 * All arithmetic is element-wise and returns a new Matrix.
 */
public class Matrix {

    private double[][] a;

    /** Builds a matrix from a copy of the given array. */
    public Matrix(double[][] a) {
        this.a = new double[a.length][];
        for (int i = 0; i < a.length; i++) {
            this.a[i] = a[i].clone();
        }
    }

    /** Returns element (i, j). */
    public double get(int i, int j) {
        return a[i][j];
    }

    /** Sets element (i, j) to v. */
    public void set(int i, int j, double v) {
        a[i][j] = v;
    }

    /** Returns the number of columns. */
    public int getColumnDimension() {
        return a.length == 0 ? 0 : a[0].length;
    }

    /** Returns this - b. */
    public Matrix minus(Matrix b) {
        Matrix c = new Matrix(a);
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                c.a[i][j] = a[i][j] - b.a[i][j];
            }
        }
        return c;
    }

    /** Returns this + b. */
    public Matrix plus(Matrix b) {
        Matrix c = new Matrix(a);
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                c.a[i][j] = a[i][j] + b.a[i][j];
            }
        }
        return c;
    }

    /** Returns this with s added to every element. */
    public Matrix plus(double s) {
        Matrix c = new Matrix(a);
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                c.a[i][j] = a[i][j] + s;
            }
        }
        return c;
    }

    /** Returns s * this. */
    public Matrix times(double s) {
        Matrix c = new Matrix(a);
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                c.a[i][j] = a[i][j] * s;
            }
        }
        return c;
    }

    /** Returns the element-by-element product of this and b. */
    public Matrix ebeTimes(Matrix b) {
        Matrix c = new Matrix(a);
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                c.a[i][j] = a[i][j] * b.a[i][j];
            }
        }
        return c;
    }

    /** Returns each element raised to the power p. */
    public Matrix ebePower(double p) {
        Matrix c = new Matrix(a);
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                c.a[i][j] = Math.pow(a[i][j], p);
            }
        }
        return c;
    }
}
