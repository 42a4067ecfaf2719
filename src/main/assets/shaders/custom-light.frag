#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
void main() {
vec4 c = texture2D(u_texture, v_texCoords);
gl_FragColor = vec4(c.rgb * v_color.rgb * 2.0, c.a * v_color.a);
}
